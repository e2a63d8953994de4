package api;

/** A connected client of a remote service, as a ConnectionListener's call runs on it. */
public interface ApiClient {
}
