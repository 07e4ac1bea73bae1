/* Stand-in for the billing client's consume request: a is the purchase token. */
package c.a.a.a;

public class ConsumeParams {
	public String a;
}
