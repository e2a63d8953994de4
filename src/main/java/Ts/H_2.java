package Ts;

/** An OkHttp request under its short name, as G_2 builds it and E_2.b sends it. */
public final class H_2 {
    public final okhttp3.Request request;

    public H_2(okhttp3.Request request) {
        this.request = request;
    }
}
