package token

/** The token reads (kind 5: the device's fraud-check blackbox), as the user session handler names them. */
typealias TokenCallable = app.integration.TaskCallable
