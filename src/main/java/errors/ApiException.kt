package errors

/** An error answer of the REST API that keeps the raw error body the server sent. */
typealias ApiException = api.ApiException2
