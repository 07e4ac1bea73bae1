/* Stand-in for the billing client's list helper. */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public class zzp {
	public static List zzg() {
		return new ArrayList();
	}
}
