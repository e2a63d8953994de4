package pushapi

/** Receives the push server's answer to a request. */
interface ResponseHandler {
    fun onSuccess(i: Int, str: String?)

    fun onFailure(i: Int, str: String?, th: Throwable?)
}
