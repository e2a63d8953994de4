/*
 * attach registers three listeners, for page changes, adapter data changes and the adapter's
 * lifecycle, and each one calls updateFragmentMaxLifecycle. That method does nothing before attach
 * sets viewPager or after detach clears it. primaryItemId is the state shared between calls: it
 * records the page last made primary, so repeated events for that page skip the transaction unless
 * the data set changed. detach must get the same RecyclerView, because it finds the pager through
 * its parent.
 */
package app.viewpager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pager.ContentFragmentAdapter

/**
 * Keeps only the current page's fragment RESUMED (with its menu shown); every other page fragment
 * is capped at STARTED. Updates on page changes, data changes and the host's lifecycle.
 */
class ViewPagerMediator(private val adapter: ContentFragmentAdapter) {

    private var viewPager: ViewPager2? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var lifecycleObserver: LifecycleEventObserver? = null
    private var primaryItemId = RecyclerView.NO_ID

    fun attach(recyclerView: RecyclerView) {
        // The RecyclerView must be ViewPager2's internal list; any other parent makes this cast
        // throw.
        val pager = recyclerView.parent as ViewPager2
        viewPager = pager
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) = updateFragmentMaxLifecycle(false)

            override fun onPageSelected(position: Int) = updateFragmentMaxLifecycle(false)
        }.also { pager.registerOnPageChangeCallback(it) }
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            // Passes true so a data change re-applies the caps even when the current item's id is
            // unchanged.
            override fun onChanged() = updateFragmentMaxLifecycle(true)
        }.also { adapter.registerAdapterDataObserver(it) }
        lifecycleObserver = LifecycleEventObserver { _, _ -> updateFragmentMaxLifecycle(false) }
            .also { adapter.lifecycle.addObserver(it) }
    }

    fun detach(recyclerView: RecyclerView) {
        pageChangeCallback?.let { (recyclerView.parent as ViewPager2).unregisterOnPageChangeCallback(it) }
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        lifecycleObserver?.let { adapter.lifecycle.removeObserver(it) }
        viewPager = null
    }

    fun updateFragmentMaxLifecycle(dataSetChanged: Boolean) {
        val pager = viewPager ?: return
        val fragmentManager = adapter.fragmentManager
        // A transaction can't be committed once state is saved, and mid-scroll the target page
        // isn't settled yet; the scroll-state callback calls again when the pager returns to idle.
        if (fragmentManager.isStateSaved || pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        val fragments = adapter.fragments
        if (fragments.isEmpty() || adapter.itemCount == 0) return
        val currentItem = pager.currentItem
        if (currentItem >= adapter.itemCount) return
        val currentItemId = adapter.getItemId(currentItem)
        if (currentItemId == primaryItemId && !dataSetChanged) return
        val currentFragment = fragments[currentItemId]
        // primaryItemId is only updated after this check, so a page whose fragment isn't added yet
        // is retried on the next event.
        if (currentFragment == null || !currentFragment.isAdded) return
        primaryItemId = currentItemId

        val transaction = fragmentManager.beginTransaction()
        for (index in 0 until fragments.size()) {
            val fragment = fragments.valueAt(index)
            if (!fragment.isAdded) continue
            if (fragments.keyAt(index) != currentItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
            fragment.setMenuVisibility(fragments.keyAt(index) == currentItemId)
        }
        transaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
        if (!transaction.isEmpty) {
            transaction.commitNow()
        }
    }
}
