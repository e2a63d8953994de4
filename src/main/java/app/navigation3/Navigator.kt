package app.navigation3

import androidx.fragment.app.Fragment

/**
 * A navigator over fragment stacks. [FragmentStackNavigator] implements the container-level
 * members (getContainerFragment, hasFragments, popFragment, pushFragment), [MultiStackNavigator]
 * the navigator-level ones (currentFragment, canNavigateBack, popBack, addFragment); each side is
 * read through the other by default.
 */
interface Navigator {

    /** The fragment shown on top of the navigator's container, or null when it is empty. */
    fun getContainerFragment(): Fragment? = currentFragment

    fun hasFragments(): Boolean = canNavigateBack

    fun popFragment(): Boolean = popBack()

    fun pushFragment(fragment: Fragment, tag: String): Boolean = addFragment(fragment, tag)

    val currentFragment: Fragment?
        get() = getContainerFragment()

    val canNavigateBack: Boolean
        get() = hasFragments()

    /** Whether [fragment] is the one at the top level of this navigator. */
    fun ownsFragment(fragment: Fragment): Boolean = currentFragment === fragment

    fun popBack(): Boolean = popFragment()

    fun addFragment(fragment: Fragment, tag: String): Boolean = pushFragment(fragment, tag)
}
