package app.net.http;

/** An OkHttp request as the push tasks build it with RequestBuilder and send it through PushApi's client. */
public final class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }
}
