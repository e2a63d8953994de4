package pushapi

/** Type under which the push payload handler is handed out. */
interface PayloadHandler {

    /** Builds and shows the notification a push payload (JSON) describes. */
    fun handlePayload(payload: String?)
}
