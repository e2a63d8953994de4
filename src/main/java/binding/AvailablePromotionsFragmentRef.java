package binding;

import android.os.IBinder;

import beacon.service.ServiceConnectionImpl;

/**
 * Runs on the continuation's handler once its service is connected: the continuation keeps the binder.
 */
public final class AvailablePromotionsFragmentRef implements Runnable {
    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public AvailablePromotionsFragmentRef(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        OptInContinuation continuation = (OptInContinuation) connection.target;
        continuation.service = binder;
    }
}
