package fragmentextensions

import app.mappers.BaseBindingFragment

/**
 * Helpers on the app's screens.
 */
object FragmentExtensions {
    /** Closes a screen shown on the navigation stack, as its back navigation does. */
    @JvmStatic
    fun dismissFragment(fragment: BaseBindingFragment<*, *>) {
        fragment.navigateBack()
    }
}
