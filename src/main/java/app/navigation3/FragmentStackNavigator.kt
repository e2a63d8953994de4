/*
 * Tracks one container's fragment stack on a shared FragmentManager by naming each back-stack
 * entry "containerId-tag" and keeping only the entries whose first dash-separated part is this
 * container's id. pushFragment writes those entries, and popFragment and popBackStackTo pop to
 * them by name. getStackTags strips the prefix back off, so callers work with plain tags. The
 * stack type decides whether a tag already in the stack may be pushed again.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norrivia.core.navigator.StackNavigator.StackType

class FragmentStackNavigator(
    private val fragmentManager: FragmentManager,
    val containerId: Int,
    private val stackType: StackType,
    private val isRootRemovable: Boolean
) : Navigator {

    var transactionListener: ((FragmentTransaction, Fragment) -> Unit)? = null

    fun getStackSize(): Int {
        return getStackEntries().size
    }

    fun getStackEntries(): List<FragmentManager.BackStackEntry> {
        // An entry named "12-home" matches container 12. A name with no dash is compared whole.
        return (0 until fragmentManager.backStackEntryCount)
            .map { fragmentManager.getBackStackEntryAt(it) }
            .filter { entry -> entry.name?.split("-")?.firstOrNull() == containerId.toString() }
    }

    fun getStackTags(): List<String?> {
        // Only the text before the first dash is stripped, so "12-home-detail" gives
        // "home-detail". A null entry name gives a null tag.
        return getStackEntries().map { entry -> entry.name?.removePrefix(prefix = "${entry.name?.split("-")?.first()}-") }
    }

    init {
        // The false argument registers the callbacks for this manager's fragments only, not for
        // fragments in child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(StackFragmentCallbacks(navigator = this, kind = 1), false)
    }

    override fun getContainerFragment(): Fragment? = fragmentManager.findFragmentById(containerId)

    override fun hasFragments(): Boolean = getTopFragment() != null

    fun getTopFragment(): Fragment? {
        val stackTags = getStackTags()
        val top = stackTags.getOrNull(stackTags.lastIndex - 1)
        return fragmentManager.findFragmentByTag(top)
    }

    override fun popFragment(): Boolean {
        val stackTags = getStackTags()
        // With tags [a, b], an inclusive pop of "id-b" removes only the top entry. A lone root is
        // popped only when isRootRemovable is true.
        if (stackTags.size > 1 || (stackTags.size == 1 && isRootRemovable)) {
            popBackStackTo(tag = stackTags.last(), isInclusive = true)
            return true
        }
        return false
    }

    override fun pushFragment(fragment: Fragment, tag: String): Boolean {
        val stackTags = getStackTags()

        // Ignore push fragment if it's the same as the top fragment
        val top = stackTags.lastOrNull()
        if (top == tag) return false

        val isTagInStack = stackTags.contains(tag)
        if (stackType == StackType.ADD && isTagInStack) return false

        // True when the tag wasn't in the stack before
        val appendToBackStack = !isTagInStack

        // In REPLACE mode an existing tag reuses the instance the FragmentManager holds, and the
        // passed fragment is ignored.
        val fragmentToPush = if (isTagInStack) {
            fragmentManager.findFragmentByTag(tag)
        } else {
            fragment
        } ?: throw NullPointerException("Tag exists in StackNavigator but not in FragmentManager")
        fragmentManager.beginTransaction().run {
            transactionListener?.invoke(this, fragment)
            when (stackType) {
                StackType.ADD -> {
                    add(containerId, fragmentToPush, tag)
                }
                StackType.REPLACE -> {
                    replace(containerId, fragmentToPush, tag)
                }
            }
            // The entry is recorded even for a reused tag, so in REPLACE mode one tag can appear
            // more than once.
            addToBackStack("$containerId-$tag")
            // commit runs later, so getStackTags does not show this entry until the transaction
            // executes.
            commit()
        }
        return appendToBackStack
    }

    /** Whether an entry lies above the root, so a pop would leave the stack's root showing. */
    fun canPopBackStack(): Boolean = getStackTags().size > 1

    fun popBackStackTo(tag: String?, isInclusive: Boolean) {
        // A null tag falls back to the bottom entry's full name, so an inclusive pop clears this
        // container's whole stack.
        val fullTag = tag?.let { "$containerId-$tag" } ?: getStackEntries().firstOrNull()?.name ?: ""
        // Any exception from popBackStack is discarded, and the pop then does nothing.
        runCatching {
            fragmentManager.popBackStack(fullTag, if (isInclusive) { FragmentManager.POP_BACK_STACK_INCLUSIVE } else { 0 })
        }
    }

}
