package app.net.http;

/** An OkHttp request body as the push tasks get it from the push body builders. */
public final class RequestBody {
    public final okhttp3.RequestBody body;

    public RequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }
}
