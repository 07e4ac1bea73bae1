/* Stand-in for the billing client's acknowledge request: a is the purchase token. */
package c.a.a.a;

public class AcknowledgeParams {
	public String a;
}
