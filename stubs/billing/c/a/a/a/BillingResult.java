/* Stand-in for the billing client's result of a request: a response code and a debug message. */
package c.a.a.a;

public class BillingResult {
	public int a;
	public String b;
}
