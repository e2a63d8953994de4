package app.navigation3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Navigator for managing N independent navigation stacks (one per tab).
 *
 * How it works:
 * - Creates one StackFragment per tab index
 * - Each StackFragment contains a FragmentStackNavigator
 * - Maintains LIFO queue of active stacks (most recently used at end)
 * - Only active stack is visible, others are detached
 * - Tab switching detaches current stack and attaches/selects new stack
 * - State persisted via StateContainer and NavigationState
 *
 * Parameters:
 * @param tabCount Number of tabs/stacks to create
 * @param stateContainer State container for persisting navigation state
 * @param fragmentManager FragmentManager for managing fragments
 * @param containerId Container view ID
 * @param rootFunction Function that creates root fragment for each tab index
 *
 * Implements [Navigator] interface for navigation operations.
 */
class MultiStackNavigator internal constructor(
    tabCount: Int,
    stateContainer: StateContainer,
    private val fragmentManager: FragmentManager,
    val containerId: Int,
    val rootFunction: (Int) -> Fragment
): Navigator {
    /**
     * Transaction listener handed to the navigator of each attached StackFragment.
     */
    var onTransition: ((FragmentTransaction, Fragment) -> Unit)? = null

    /** Callback invoked when active tab changes. */
    var onTabSelected: ((Int) -> Unit)? = null

    /** Range of tab indices (0 until tabCount). */
    private val tabIndices = 0 until tabCount

    // Tracks, persists, and assists in restoring the navigation state for MultiStackNavigation
    internal val navigationState = NavigationState(stateContainer)

    /** Current fragment being displayed (from active stack). */
    override val currentFragment: Fragment?
        get() = activeNavigator.getContainerFragment()

    /** Returns true if current stack can navigate back. */
    override val canNavigateBack: Boolean
        get() = findTopFragment() != null

    /**
     * Boolean indicating if the fragment is at the highest level managed by the Navigator
     */
    override fun ownsFragment(fragment: Fragment): Boolean = super.ownsFragment(fragment)

    /**
     * Pops back from active stack. If stack is empty, switches to next stack in LIFO order.
     *
     * @return True if back navigation was successful, false otherwise
     */
    override fun popBack(): Boolean {
        // Attempt to pop a fragment from the backstack of the active StackFragment
        // Returns false if the only fragment remaining is the root fragment
        return if (!activeStack.navigator.popFragment()) {
            // The active stack is down to its root, so the stack itself is dropped from the LIFO
            // order and the previous tab is shown.
            val activeIndex = activeStack.index
            // Traverse the LIFO queue for a StackNavigator with remaining Entries
            val mainPath = navigationState.secondary
            // The last remaining stack is never removed, so back at its root returns false.
            // Example: with secondary [0, 2, 1] and tab 1 active, back leaves [0, 2] and switches
            // to tab 2.
            val moved = mainPath.size > 1
            if(moved) {
                mainPath.remove(activeIndex)
                (navigationState.primary as StateContainer).savedState.putIntArray(STATE_KEY, mainPath.toIntArray())
            }
            // Return true if you moved to another stack
            if(moved) switchToStack(mainPath.last(), false)
            moved
        } else {
            // Return true if you removed a Fragment from the activeStack
            true
        }
    }

    /**
     * Adds fragment to active stack.
     *
     * @param fragment Fragment to add
     * @param tag Tag for fragment identification
     * @return True if navigation was successful, false otherwise
     */
    override fun addFragment(fragment: Fragment, tag: String): Boolean = activeNavigator.pushFragment(fragment, tag)

    /**
     * Initializes the MultiStackNavigator.
     *
     * Creates StackFragments for each tab if this is a new state (first launch).
     * StackFragments are created with unique container IDs and added as children
     * of the container view.
     */
    init {
        // Register the stack callbacks for this navigator
        fragmentManager.registerFragmentLifecycleCallbacks(StackFragmentCallbacks(this, MULTI_STACK), false)

        // Load and create StackFragments when the state is fresh (First Launch)
        if(stateContainer.isNewState) {

            // Create a FragmentTransaction to modify Fragments
            val transaction = fragmentManager.beginTransaction()

            // Iterate through all the defined tabs
            for(index in tabIndices) {

                // Create a new StackFragment to manage a single Tab
                val stackFragment = StackFragment()

                // Assign this StackFragment the current index and a unique containerId
                stackFragment.index = index
                // Each stack gets its own generated view id, so the nested navigators place their
                // fragments in separate containers.
                stackFragment.containerId = View.generateViewId()

                // Add this new StackFragment to the appropriate containerId with a tag matching
                // the StackFragment's assigned index.
                transaction.add(containerId, stackFragment, index.toString())
            }

            // Execute the fragment creation
            transaction.commit()
        }
    }

    // List of child fragment stacks used for management, looked up on each use: the stacks added
    // in init exist only once their transaction has run
    internal val stacks: List<StackFragment> get() = tabIndices.map { it.toString() }
        .map(fragmentManager::findFragmentByTag)
        .filterIsInstance<StackFragment>()

    /**
     * Returns the currently active StackFragment.
     * Active stack is the first non-detached stack, or the last stack if all are detached.
     */
    private val activeStack: StackFragment get() = stacks.filter { !it.isDetached }.run {
        // With every stack detached, the stack found for the highest tab index is used. If no
        // StackFragment was found, last() throws.
        if(isEmpty()) stacks.last() else first()
    }

    /** Returns the FragmentStackNavigator for the active stack. */
    val activeNavigator: FragmentStackNavigator get() = activeStack.navigator

    /** The active tab's stack (its navigator), as a reselected tab pops it. */
    val currentStack: FragmentStackNavigator get() = activeNavigator

    /**
     * Finds the top fragment.
     * Checks active stack first, then the second to last stack of the LIFO queue.
     *
     * @return Top fragment if found, null otherwise
     */
    private fun findTopFragment(): Fragment? {
        // A fragment above the root of the active stack is the first back target.
        activeNavigator.getTopFragment()?.let {
            return it
        }
        // Otherwise back would move to the previous tab in the LIFO order, so that tab's fragment
        // is reported. Example: secondary [0, 3] gives stack 0's fragment. With one entry the
        // index is -1 and the result is null.
        return navigationState.secondary.getOrNull(navigationState.secondary.lastIndex - 1)?.let {
            stacks.getOrNull(it)?.navigator?.getContainerFragment()
        }
    }

    /**
     * Switches to a different tab.
     *
     * Detaches all stacks except the target, then attaches the target stack if it is detached.
     * If moveToTop is true, moves target stack to end of LIFO queue.
     *
     * @param index Tab index to switch to
     * @param moveToTop If true, moves target stack to top of LIFO queue
     */
    fun switchToStack(index: Int, moveToTop: Boolean) {
        val transaction = fragmentManager.beginTransaction()
        // The index is used to look up stacks by position, so it must lie within 0 until tabCount.
        stacks[index].let { target ->
            // The stack active before the switch got its root when it started.
            val rooted = navigationState.secondary.last() == target.index
            if(moveToTop) {
                // Removing and then re-adding moves the tab to the end without a duplicate.
                // Example: [0, 2, 1] switching to 2 gives [0, 1, 2]. The order is written to
                // savedState so it survives recreation.
                navigationState.secondary.remove(target.index)
                navigationState.secondary.add(target.index)
                (navigationState.primary as StateContainer).savedState.putIntArray(STATE_KEY, navigationState.secondary.toIntArray())
            }
            // Only stacks whose state must change get an operation: the target is attached if
            // detached, and every other attached stack is detached.
            stacks.forEach { stack ->
                if(stack.index != index || stack.isDetached) {
                    if(stack.index == index && stack.isDetached) transaction.attach(stack)
                    else if(!stack.isDetached) transaction.detach(stack)
                }
            }
            // An attached target gets no start callback, so a stack made active after it started (the main screen
            // opened on a tab) gets its root here, as the start callback gives it to the stack active then.
            if(!target.isDetached && !rooted && target.navigator.getContainerFragment() == null) {
                val fragment = rootFunction(target.index)
                target.navigator.pushFragment(fragment, fragment.javaClass.name)
            }
        }
        // commit() schedules the transaction, so isDetached still shows the old state right after
        // this call.
        transaction.commit()
    }

    companion object {
        /**
         * This must match StackFragmentCallbacks' MULTI_STACK, which selects the multi-stack
         * branch there.
         */
        private const val MULTI_STACK = 0
        /**
         * The bundle key under which the LIFO tab order is stored as an IntArray.
         */
        private const val STATE_KEY = "navState"
    }
}
