/* Stand-in for the billing client's string building helpers. */
package c.a.b.a;

public class StringHelper {
	public static StringBuilder e(String s) {
		return new StringBuilder(s);
	}

	public static String m(StringBuilder sb, String x, String y) {
		return sb.append(x).append(y).toString();
	}

	public static String c(StringBuilder sb, String w, String x, String y, String z) {
		return sb.append(w).append(x).append(y).append(z).toString();
	}
}
