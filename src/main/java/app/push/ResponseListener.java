package app.push;

/**
 * Receives the results of push API calls: onError2 gets a successful response's body, onFailure2 a
 * failed one's, with its cause.
 */
public interface ResponseListener {
    void onError2(int code, String body);

    void onFailure2(int code, String body, Throwable throwable);
}
