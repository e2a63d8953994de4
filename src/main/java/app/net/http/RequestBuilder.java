package app.net.http;

/** OkHttp's request builder in the chained form the push tasks call: url, post, build. */
public final class RequestBuilder {
    private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder post(RequestBody body) {
        builder.post(body.body);
        return this;
    }

    public Request build() {
        return new Request(builder.build());
    }
}
