package app.push;

/**
 * Receives error results from push API calls. onFailure2 also carries the cause.
 */
public interface ResponseListener {
    void onError2(int code, String body);

    void onFailure2(int code, String body, Throwable throwable);
}
