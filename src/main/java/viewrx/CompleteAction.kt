package viewrx

/** Clears the screen's loading once the work completes. */
typealias CompleteAction = app.ui.handlers.ViewCompletion
