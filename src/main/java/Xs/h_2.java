/*
 * Wraps an OkHttp Call and forwards each Call method to the wrapped one, so it can stand anywhere
 * a Call is expected while d and e give the same enqueue and execute under short names. It holds
 * no state of its own beyond the wrapped call.
 */
package Xs;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/** OkHttp's call under its short name: d enqueues it, e runs it blocking. */
public final class h_2 implements Call {
    public final Call call;

    public h_2(Call call) {
        this.call = call;
    }

    public final void d(Callback callback) {
        call.enqueue(callback);
    }

    public final Response e() throws IOException {
        return call.execute();
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Call clone() {
        // Wraps the clone again rather than returning it bare, so a copy of a used call can run
        // once more and still has d and e.
        return new h_2(call.clone());
    }
}
