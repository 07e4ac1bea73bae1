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
	private final BillingClientImpl client;

	ServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
		this.client = client;
		this.c = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// Checks and the setup callback run here on the calling thread; the library runs them on
		// its executor and answers on the main thread.
		synchronized (this.a) {
			if (this.b) {
				return;
			}
			// The billing service is a plain stand-in on this device, not reached through the binder.
			InAppBillingService service = InAppBillingService.INSTANCE;
			this.client.h = service.isBillingSupported(3) == 0;
			this.client.j = service.isBillingSupported(6) == 0;
			this.client.k = service.isBillingSupported(9) == 0;
			this.client.m = service.isBillingSupported(12) == 0;
			this.client.n = service.isBillingSupported(15) == 0;
			this.client.o_2 = service.isBillingSupported(17) == 0;
			this.client.f = service;
			this.client.a = 2;
			this.c.onBillingSetupFinished(BillingResults.k);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		synchronized (this.a) {
			if (this.b || this.c == null) {
				return;
			}
			this.client.f = null;
			this.client.a = 0;
			this.c.onBillingServiceDisconnected();
		}
	}
}
