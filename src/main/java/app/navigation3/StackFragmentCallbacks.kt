package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment callbacks for managing [StackFragment]s and validating managed fragments.
 *
 * Parameters:
 * @param navigator Navigator instance (MultiStackNavigator or FragmentStackNavigator)
 * @param kind Type of navigator:
 *             - 0: MULTI_STACK (used with MultiStackNavigator)
 *             - otherwise: FragmentStackNavigator
 *
 * How it works:
 * - When a StackFragment is started: Sets up its navigator, generates root if needed
 * - When a StackFragment is resumed: Detaches it if it is not the active stack
 * - For FragmentStackNavigator: Validates tag requirement
 */
internal class StackFragmentCallbacks(
    private val navigator: Navigator,
    private val kind: Int
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Handles StackFragment start events for MULTI_STACK: a stack is started once attached and its
     * navigator and container exist (also when a detached stack is attached again).
     *
     * How it works:
     * - Only processes fragments added to the navigator's container view
     * - If fragment is StackFragment (required for MULTI_STACK):
     *   * Sets transaction listener for state changes
     *   * If fragment is active stack (last in secondary LIFO):
     *     - Notifies tab selection (onTabSelected callback)
     *     - Generates root fragment if container navigator is empty
     * - Non-StackFragment fragments throw exception (only StackFragments allowed)
     * - Other kinds: No-op
     */
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        when(kind) {
            MULTI_STACK -> {
                // Only fragments placed directly in the managed container are checked. Kind 0 must
                // come with a MultiStackNavigator, or this cast throws.
                if(f.id == (navigator as MultiStackNavigator).containerId) {
                    if (f !is StackFragment) throw IllegalStateException("Only Stack Fragments may be added to a container View managed by a MultiStackNavigator")
                    f.navigator.transactionListener = navigator.onTransition
                    // The last entry of secondary is the most recently selected tab. last() throws
                    // if secondary is empty.
                    if (f.index == navigator.navigationState.secondary.last()) {
                        navigator.onTabSelected?.invoke(f.index)
                        // A restored stack already holds its fragments, so a root is created only
                        // for an empty stack and is never added twice.
                        if (f.navigator.getContainerFragment() == null) {
                            val fragment = navigator.rootFunction(f.index)
                            f.navigator.pushFragment(fragment, fragment.javaClass.name)
                        }
                    }
                }
            }
            else -> { /*NO-OP*/ }
        }
    }

    /**
     * Handles fragment resume events: a stack that is not the active one is detached as soon as
     * it has come up (so only the active stack stays attached).
     *
     * How it works:
     * - For MULTI_STACK:
     *   * Only processes fragments in navigator's container view
     *   * If fragment is StackFragment and NOT the active stack (not last in secondary LIFO),
     *     detaches it from FragmentManager if not already detached
     *   * Non-StackFragments throw exception
     * - For other kinds:
     *   * Throws exception if a fragment in the container has no tag
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        when(kind) {
            MULTI_STACK -> {
                if(f.id == (navigator as MultiStackNavigator).containerId) {
                    if (f !is StackFragment) throw IllegalStateException("Only Stack Fragments may be added to a container View managed by a MultiStackNavigator")
                    // Only inactive stacks are detached, and the isDetached check keeps an already
                    // detached stack from getting a second detach transaction.
                    if (f.index != navigator.navigationState.secondary.last() && !f.isDetached) {
                        fm.beginTransaction().detach(f).commit()
                    }
                }
            }
            else -> {
                // Any kind other than 0 must come with a FragmentStackNavigator, or this cast
                // throws.
                navigator as FragmentStackNavigator
                if (f.id == navigator.containerId) {
                    // Every fragment in the container must carry a tag. An untagged one fails here
                    // when it resumes.
                    if(f.tag == null) {
                        throw IllegalStateException("A fragment cannot be added to a FragmentManager managed by StackNavigator without a Tag")
                    }
                }
            }
        }
    }

    /**
     * This value must stay equal to the MULTI_STACK constant that MultiStackNavigator passes in.
     */
    companion object {
        /** Kind value for MULTI_STACK navigator */
        private const val MULTI_STACK = 0
    }
}
