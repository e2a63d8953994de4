package extensions

import androidx.fragment.app.Fragment
import app.navigation3.FragmentStackNavigator

/**
 * Closes the screens of this stack: all of them when [inclusive], else all above the root.
 */
fun FragmentStackNavigator.replaceRootScreen(inclusive: Boolean) {
    popBackStackTo(tag = null, isInclusive = inclusive)
}

/**
 * Clears this stack and shows [fragment] as its only screen, tagged by its class name as the
 * stack's roots are.
 */
fun FragmentStackNavigator.replaceWithRootScreen(fragment: Fragment) {
    replaceRootScreen(true)
    pushFragment(fragment, fragment.javaClass.name)
}
