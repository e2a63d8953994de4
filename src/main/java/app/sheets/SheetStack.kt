package app.sheets

import app.navigation3.FragmentStackNavigator

/** Closes the sheets of the main screen's sheet stack (the lazily built [FragmentStackNavigator]): all of them when [isInclusive]. */
fun Lazy<*>.closeAll(isInclusive: Boolean) {
    (value as FragmentStackNavigator).popBackStackTo(null, isInclusive)
}
