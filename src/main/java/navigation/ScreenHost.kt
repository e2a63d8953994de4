package navigation

/** The screen a permission request is asked of, under the name BoundReferenceInvoker casts to: the navigation handler fragment. */
typealias ScreenHost = app.navigation4.NavigationHandler
