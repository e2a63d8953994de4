package request

/** Names one request to a [origin.ResponseOrigin]'s listeners. */
data class RequestId(val value: String)
