package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import error.DataException;

/** A request sent to the messaging service, waiting for its reply under its id. */
public class PendingRequest {
    public final int requestId;
    private final TaskCompletionSource<Bundle> result = new TaskCompletionSource<>();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    /** The reply, or the failure that ended the request. */
    public Task<Bundle> getTask() {
        return result.getTask();
    }

    public void finish(Bundle reply) {
        result.trySetResult(reply);
    }

    public void fail(DataException failure) {
        result.trySetException(failure);
    }
}
