package navigation

/** Looks an activity's dialog (kind 0) or modal (kind 1) stack navigator up on first use. */
internal typealias NavigatorInitializer = app.navigation3.LazyStackLookup
