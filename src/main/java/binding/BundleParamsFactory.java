package binding;

import beacon.service.ServiceConnectionImpl;

/**
 * Runs on the continuation's handler; kind 1 (the only one used) follows the service's disconnection:
 * the continuation drops the binder it kept.
 */
public final class BundleParamsFactory implements Runnable {
    public final int kind;
    public final ServiceConnectionImpl connection;

    public BundleParamsFactory(int kind, ServiceConnectionImpl connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void run() {
        OptInContinuation continuation = (OptInContinuation) connection.target;
        continuation.service = null;
    }
}
