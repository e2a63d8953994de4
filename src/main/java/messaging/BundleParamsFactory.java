package messaging;

import android.util.SparseArray;

/**
 * The connection to the messaging service: the requests sent and not answered yet, by id. Once none is waiting the
 * connection goes idle (TaggedTask tag 3 times a request out).
 */
public class BundleParamsFactory {
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public boolean idle = true;

    public synchronized void send(PendingRequest request) {
        pendingRequests.put(request.requestId, request);
        idle = false;
    }

    /** Goes idle when no request is waiting. */
    public synchronized void releaseIfIdle() {
        if (pendingRequests.size() == 0) {
            idle = true;
        }
    }
}
