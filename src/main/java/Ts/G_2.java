package Ts;

import okhttp3.Request;

/** OkHttp's request builder under its short name: j sets the URL, g the POST body, b builds. */
public final class G_2 {
    public final Request.Builder builder = new Request.Builder();

    public final void j(String url) {
        builder.url(url);
    }

    public final void g(K_2 body) {
        builder.post(body.body);
    }

    public final H_2 b() {
        return new H_2(builder.build());
    }
}
