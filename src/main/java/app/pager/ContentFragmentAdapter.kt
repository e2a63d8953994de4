/*
 * Hosts one fragment per page in a RecyclerView, keyed by an item id taken from each item's
 * hashCode. Binding a holder records which item id owns its container view id, creates the page's
 * fragment if needed and attaches it once the container is in a window. Recycling, rebinding or
 * list changes remove fragments, saving their state only while the item is still in the list.
 * Removal waits while the fragment manager's state is saved, and removeStaleFragments retries it
 * on later binds and attaches. A ViewPagerMediator exists only between attaching to and detaching
 * from a RecyclerView.
 */
package app.pager

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.collection.ArraySet
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment.SavedState
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.compose.MultiTypeHandler
import app.mappers.BaseBindingFragment
import app.viewpager.FragmentAttachRunnable
import app.viewpager.FragmentMaxLifecycleRunnable
import app.viewpager.FragmentViewHolder
import app.viewpager.ViewPagerMediator
import java.util.concurrent.CopyOnWriteArrayList

abstract class ContentFragmentAdapter(
    fragment: Fragment,
) : RecyclerView.Adapter<FragmentViewHolder>() {
    internal val fragmentManager: FragmentManager

    val lifecycle: Lifecycle

    /**
     * Fragments created for pages, keyed by item id; an entry stays until its fragment is removed
     * or was never added.
     */
    internal val fragments = LongSparseArray<Fragment>()

    /**
     * Saved fragment state per item id, restored by ensureFragment; entries are dropped once the
     * item leaves the list.
     */
    private val savedStates = LongSparseArray<SavedState?>()

    // Item id of the fragment bound to each holder view id
    private val viewHolderItemIds = LongSparseArray<Int>()

    // Dispatches fragment transaction events to the registered callbacks
    private val transactionHelper = MultiTypeHandler(2, false)

    private var mediator: ViewPagerMediator? = null

    /**
     * When true, removeStaleFragments only removes fragments whose items left the list, and it
     * keeps the pending flag set.
     */
    internal var isDeferred = false

    // Set when a fragment could not be removed because the fragment manager state was already saved
    private var isPendingRemoval = false

    val items = ArrayList<Any?>()

    init {
        transactionHelper.target = CopyOnWriteArrayList<Any>()

        fragmentManager = fragment.childFragmentManager

        lifecycle = fragment.lifecycle

        // Calls the superclass directly because this class's override throws; stable ids are
        // needed since item ids key every fragment map.
        super.setHasStableIds(true)
    }

    open fun areItemsSame(oldItem: Any?, newItem: Any?) = oldItem == newItem

    open fun areContentsSame(oldItem: Any?, newItem: Any?) = oldItem == newItem

    /**
     * Recomputes every item's hash on each call, so an id is present only if some current item
     * hashes to it; for example, items "a" and "b" give their two hash codes.
     */
    private fun containsItemId(itemId: Long) = items.map { it.hashCode().toLong() }.contains(itemId)

    /**
     * Runs only after a removal was postponed and once the state is no longer saved; the ArraySet
     * keeps a fragment found by both passes from being removed twice.
     */
    internal fun removeStaleFragments() {
        if (!isPendingRemoval || fragmentManager.isStateSaved) return

        val toRemove = ArraySet<Long>()

        for (ix in 0..<fragments.size()) {
            val key = fragments.keyAt(ix)

            if (!containsItemId(key)) {
                toRemove.add(key)
                viewHolderItemIds.remove(key)
            }
        }

        if (!isDeferred) {
            isPendingRemoval = false

            // Second pass: fragments bound to no holder whose view has no parent are also
            // unneeded, even if their item is still listed.
            for (ix in 0..<fragments.size()) {
                val fragmentKey = fragments.keyAt(ix)

                if (viewHolderItemIds.indexOfKey(fragmentKey) < 0) {
                    val view = fragments[fragmentKey]?.view

                    if (view?.parent == null) {
                        toRemove.add(fragmentKey)
                    }
                }
            }
        }

        for (itemId in toRemove) {
            removeFragment(itemId)
        }
    }

    /**
     * Picks one of four paths: wait for the view to be created, move an existing view into this
     * container, add the fragment now, or defer until the state can change.
     */
    internal fun attachFragmentToHolder(holder: FragmentViewHolder) {
        val itemId = holder.getItemId()
        val fragment = checkNotNull(fragments[itemId]) { "Design assumption violated." }

        val container = holder.itemView as FrameLayout
        val view = fragment.view

        // A fragment that is not added must not have a view yet.
        check(fragment.isAdded || view == null) { "Design assumption violated." }

        // Added but no view yet: a lifecycle callback built from this adapter, fragment and
        // container is registered and nothing else is done here.
        if (fragment.isAdded && view == null) {
            fragmentManager.registerFragmentLifecycleCallbacks(FragmentMaxLifecycleRunnable(this, fragment, container), false)
            return
        }

        // The view already has a parent; it is moved only if that parent is another container.
        if (fragment.isAdded && view!!.parent != null) {
            if (view.parent !== container) {
                attachViewToLayout(view, container)
            }

            return
        }

        if (fragment.isAdded) {
            attachViewToLayout(view!!, container)

            return
        }

        // The fragment is added only while the manager's state is not saved; the callback is
        // registered first so it sees the new fragment's lifecycle events.
        if (!fragmentManager.isStateSaved) {
            fragmentManager.registerFragmentLifecycleCallbacks(FragmentMaxLifecycleRunnable(this, fragment, container), false)

            val call = transactionHelper.dispatchPreAdded(fragment)

            try {
                // The fragment is tagged "f" plus its item id (item id 42 gives "f42"), capped at
                // STARTED and committed synchronously; the mediator then updates the lifecycle
                // caps and throws if it is unset.
                fragment.setMenuVisibility(false)

                fragmentManager.beginTransaction()
                    .add(fragment, "f" + holder.getItemId())
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitNow()

                mediator!!.updateFragmentMaxLifecycle(false)
            } finally {
                // The post events run in finally, so they are sent even if the commit throws.
                MultiTypeHandler.dispatchPostEvents(call)
            }

            return
        }

        // State is saved but the manager is alive: an observer built from the holder is added to
        // the host lifecycle instead.
        if (fragmentManager.isDestroyed) return

        lifecycle.addObserver(FragmentAttachRunnable(this, holder))
    }

    protected abstract fun createFragment(position: Int): Fragment

    /**
     * Empties the container first, so an old view never lingers in a rebound holder.
     */
    private fun removeFragment(itemId: Long) {
        val fragment = fragments[itemId] ?: return

        if (fragment.view != null) {
            val view = fragment.view!!.parent

            if (view != null) {
                (view as FrameLayout).removeAllViews()
            }
        }

        // For example, a page scrolled away but still listed keeps its saved state, while a page
        // dropped from the list loses it.
        var isPresent = containsItemId(itemId)

        if (!isPresent) {
            savedStates.remove(itemId)
        }

        // A fragment never added needs no transaction and is simply forgotten.
        if (!fragment.isAdded) {
            fragments.remove(itemId)

            return
        }

        // No transaction is allowed after the state is saved, so the fragment stays in the map and
        // removeStaleFragments retries later.
        if (fragmentManager.isStateSaved) {
            isPendingRemoval = true

            return
        }

        // State is saved only for items still in the list, so ensureFragment can restore it if the
        // page comes back.
        if (fragment.isAdded && containsItemId(itemId)) {
            val saveCall = transactionHelper.dispatchPreSavedInstanceState(fragment)

            val savedState = fragmentManager.saveFragmentInstanceState(fragment)

            MultiTypeHandler.dispatchPostEvents(saveCall)

            savedStates.put(itemId, savedState)
        }

        val call = transactionHelper.dispatchPreRemoved(fragment)

        try {
            fragmentManager.beginTransaction().remove(fragment).commitNow()

            fragments.remove(itemId)
        } finally {
            MultiTypeHandler.dispatchPostEvents(call)
        }
    }

    /**
     * Despite the parameter name, this searches the stored container view ids and returns the item
     * id that owns one, or null; two owners throw.
     */
    private fun getHolderItemId(position: Int): Long? {
        var result: Long? = null

        for (ix in 0..<viewHolderItemIds.size()) {
            if (viewHolderItemIds.valueAt(ix) == position) {
                check(result == null) { "Design assumption violated: a ViewHolder can only be bound to one item at a time." }

                result = viewHolderItemIds.keyAt(ix)
            }
        }

        return result
    }

    abstract fun getTitle(position: Int): CharSequence

    /** The tab icon of the page at [position]; no page has one unless a subclass says so. */
    open fun getPageIcon(position: Int): Drawable? = null

    fun submitPages(newPages: List<Any?>) {
        // The diff is computed before items is replaced because the callback reads the same list.
        val diff = DiffUtil.calculateDiff(PagesDiffCallback(this, items, newPages))

        items.clear()
        items.addAll(newPages)

        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this@ContentFragmentAdapter))
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    /**
     * Equal items share a hash, so they map to one item id and one fragment.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The adapter can be attached to only one RecyclerView at a time.
        require(mediator == null)

        mediator = ViewPagerMediator(this)

        mediator!!.attach(recyclerView)
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int) {
        val viewHolderId = holder.getItemId()
        val viewId = (holder.itemView as FrameLayout).id
        // A container that held a different item gives up that item's fragment before taking the
        // new one.
        val existingItemId = getHolderItemId(viewId)

        if (existingItemId != null && existingItemId != viewHolderId) {
            removeFragment(existingItemId)
            viewHolderItemIds.remove(existingItemId)
        }

        viewHolderItemIds.put(viewHolderId, viewId)

        ensureFragment(position)

        // A container not yet in a window is attached later, in onViewAttachedToWindow.
        if ((holder.itemView as FrameLayout).isAttachedToWindow) {
            attachFragmentToHolder(holder)
        }

        removeStaleFragments()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // The generated id is the value stored in viewHolderItemIds; view state saving is off
            // because fragment state is kept in savedStates.
            id = View.generateViewId()
            isSaveEnabled = false
        }

        return FragmentViewHolder(container)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Throws if the adapter was never attached.
        mediator!!.detach(recyclerView)

        this.mediator = null
    }

    /**
     * Returning true tells RecyclerView to recycle the holder anyway.
     */
    override fun onFailedToRecycleView(holder: FragmentViewHolder) = true

    override fun onViewAttachedToWindow(holder: FragmentViewHolder) {
        attachFragmentToHolder(holder)

        removeStaleFragments()
    }

    override fun onViewRecycled(holder: FragmentViewHolder) {
        // Recycling removes the container's fragment, saving its state if the item is still
        // listed, and forgets the mapping.
        val viewHolderItemId = getHolderItemId((holder.itemView as FrameLayout).id)

        if (viewHolderItemId != null) {
            removeFragment(viewHolderItemId)

            viewHolderItemIds.remove(viewHolderItemId)
        }
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        throw UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.")
    }

    /**
     * Creates a fragment only when none exists for the item id; the saved state may be null,
     * giving a fresh fragment.
     */
    private fun ensureFragment(position: Int) {
        val itemId = getItemId(position)

        if (fragments.indexOfKey(itemId) < 0) {
            val newFragment = createFragment(position)

            (newFragment as? BaseBindingFragment<*, *>)?.isPageFragment = true

            newFragment.setInitialSavedState(savedStates[itemId])

            fragments.put(itemId, newFragment)
        }
    }

    companion object {
        /**
         * Requires at most one child; the view is detached from any previous parent and becomes
         * the layout's only child.
         */
        internal fun attachViewToLayout(view: View, layout: FrameLayout) {
            check(layout.childCount <= 1) { "Design assumption violated." }

            if (view.parent === layout) return

            if (layout.childCount > 0) {
                layout.removeAllViews()
            }

            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }

            layout.addView(view)
        }
    }
}
