/* Stand-in for the billing client's connection to the billing service. */
package c.a.a.a;

import android.content.ComponentName;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

public class ServiceConnection implements android.content.ServiceConnection {

	public final Object a = new Object();
	/** Set when the client has ended the connection: later callbacks are ignored. */
	public boolean b = false;
	public BillingClientStateListener c;
	private final BillingClientImpl d;

	ServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
		this.d = client;
		this.c = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		synchronized (this.a) {
			if (this.b) {
				return;
			}
			// The billing service is a plain stand-in on this device, not reached through the binder.
			InAppBillingService service = InAppBillingService.INSTANCE;
			this.d.h = service.isBillingSupported(3) == 0;
			this.d.j = service.isBillingSupported(6) == 0;
			this.d.k = service.isBillingSupported(9) == 0;
			this.d.m = service.isBillingSupported(12) == 0;
			this.d.n = service.isBillingSupported(15) == 0;
			this.d.o_2 = service.isBillingSupported(17) == 0;
			this.d.f = service;
			this.d.a = 2;
			this.c.onBillingSetupFinished(BillingResults.k);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		synchronized (this.a) {
			if (this.b || this.c == null) {
				return;
			}
			this.d.f = null;
			this.d.a = 0;
			this.c.onBillingServiceDisconnected();
		}
	}
}
