package Ts;

import okhttp3.OkHttpClient;

/**
 * OkHttp's client under the short name the push API keeps its clients as: b starts a call for a
 * request built with G_2; newCall takes the requests the push tasks build with
 * app.net.http.RequestBuilder.
 */
public final class E_2 extends OkHttpClient {
    public E_2() {
        super();
    }

    public E_2(D_2 builder) {
        super(builder.builder);
    }

    public final Xs.h_2 b(H_2 request) {
        return new Xs.h_2(newCall(request.request));
    }

    public final okhttp3.Call newCall(app.net.http.Request request) {
        return newCall(request.request);
    }
}
