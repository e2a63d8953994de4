package progressview

/** A screen that shows a loading state while its work runs. */
typealias ProgressView = app.navigation4.NavigationHandler
