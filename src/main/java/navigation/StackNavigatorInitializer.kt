package navigation

/** Makes a stack navigator of a fragment's or an activity's fragments, on first use. */
internal typealias StackNavigatorInitializer = app.navigation3.StackNavigatorFactory
