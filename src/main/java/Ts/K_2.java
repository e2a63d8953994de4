package Ts;

/** An OkHttp request body under its short name, as the push API's body builders return it. */
public final class K_2 {
    public final okhttp3.RequestBody body;

    public K_2(okhttp3.RequestBody body) {
        this.body = body;
    }
}
