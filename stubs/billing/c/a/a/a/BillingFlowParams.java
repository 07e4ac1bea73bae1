/* Stand-in for the billing client's purchase flow parameters. */
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class BillingFlowParams {
	/** The first product names a package. */
	public boolean a;
	/** Old sku, account id and profile id, when set. */
	public String b;
	public String c;
	public String d;
	/** Replace mode, 0 when none. */
	public int e;
	public ArrayList<SkuDetails> f;
	/** A VR purchase flow. */
	public boolean g;
}
