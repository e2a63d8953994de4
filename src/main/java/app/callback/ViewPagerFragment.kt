/*
 * Hosts a ViewPager2 with an optional TabLayout and forwards pager state, events and lifecycle
 * calls to the page currently shown. onViewCreated finds both views, registers the page-change
 * dispatcher, raises the pager's swipe threshold and builds a tab mediator. The adapter is created
 * lazily in updatePages, once the first BonusPagerViewState arrives through renderState. The
 * mediator is attached only after an adapter exists, detached in onPause and reattached in
 * onResume. Scroll-to-top, content preparation and back-navigation queries go to the child
 * fragment at the current position, found by its fragment-manager tag.
 */
package app.callback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.CompactNumberFormatter
import app.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.mappers.BaseBindingFragment
import app.mappers.BaseComposeFragment
import app.mappers.Reloadable
import app.navigation4.OpenPage
import app.navigation4.BonusPagerViewState
import app.navigation4.ScreenEvent
import app.navigation4.UiState
import app.pager.ContentFragmentAdapter
import app.welmerix.PageChangeDispatcher
import com.google.android.material.tabs.TabLayout
import functions.TriFunction
import logging.Log2
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewbinding.ViewBinding

abstract class ViewPagerFragment(
    bindingInflater: TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewBinding>
) : BaseComposeFragment(bindingInflater) {

    /**
     * Set true after the first adapter is installed and never reset here, so the initial-page jump
     * happens once per fragment instance, even if the view is recreated.
     */
    protected var pagerReady = false
    var viewPager: ViewPager2? = null
    protected var tabLayout: TabLayout? = null
    /**
     * Assigned only in updatePages, the first time the pager has no adapter; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapter: ContentFragmentAdapter
    private var tabMediator: TabLayoutMediator? = null

    private val pageChangeCallback = PageChangeDispatcher(2, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout lacks either id the property stays null, and every later pager or tab step
        // silently does nothing.
        viewPager = getView()?.findViewById(R.id.viewPager)
        tabLayout = getView()?.findViewById(R.id.tabLayout)
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        viewPager?.let {
            // Makes swiping between pages less sensitive by tripling the inner RecyclerView's touch slop
            try {
                // Reaches private fields by name, so any failure (a renamed field, a failed cast)
                // is only logged and the default slop stays in place.
                val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                recyclerViewField.isAccessible = true
                val recyclerView = recyclerViewField.get(it) as RecyclerView
                recyclerView.setScrollingTouchSlop(1)
                val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                touchSlopField.isAccessible = true
                val touchSlop = touchSlopField.get(recyclerView) as Int
                touchSlopField.set(recyclerView, touchSlop * 3)
            } catch (e: Exception) {
                Log2.e(e)
            }
        }

        // Built only when both the tab layout and the pager exist, and not attached yet because no
        // adapter is set at this point.
        tabMediator = tabLayout?.let { tabs ->
            viewPager?.let { pager ->
                TabLayoutMediator(tabs, pager) { tab, position ->
                    viewPagerAdapter.items.getOrNull(position)?.let {
                        tab.text = viewPagerAdapter.getTitle(position)
                    }
                }
            }
        }
    }

    abstract fun createAdapter(): ContentFragmentAdapter

    open fun renderPages(binding: ViewBinding, state: BonusPagerViewState<*>) {
        updatePages(state)
    }

    final override fun ViewBinding.renderState(state: UiState) {
        if (state is BonusPagerViewState<*>) {
            renderPages(this, state)
        } else {
            super.renderBaseState(this, state)
        }
    }

    protected fun updatePages(pagesState: BonusPagerViewState<*>) {
        viewPager?.let { pager ->
            if (pager.adapter == null) {
                viewPagerAdapter = createAdapter().apply { submitPages(pagesState.pages) }
                pager.adapter = viewPagerAdapter
                // The saved page is applied without animation, and only on the first adapter
                // install; later states only resubmit pages.
                pagesState.currentPage?.takeUnless { pagerReady }?.also { pager.setCurrentItem(it, false) }
                pagerReady = true
            } else {
                viewPagerAdapter.submitPages(pagesState.pages)
            }
        }

        // TabLayoutMediator.attach throws when the pager has no adapter, so attaching waits until
        // the adapter is set.
        if (viewPager?.adapter != null && tabMediator?.isAttached == false) {
            tabMediator?.attach()
        }
    }

    fun ViewPager2.currentFragment(): Fragment? =
        adapter?.takeIf { CompactNumberFormatter.isPositiveInt(it.itemCount) }?.getItemId(currentItem)?.let {
            childFragmentManager.findFragmentByTag("f$it")
        }

    private fun currentFragment(): Fragment? {
        return viewPager?.let {
            it.currentFragment()
        }
    }

    final override fun scrollToTop() {
        currentFragment().apply {
            (this as? Reloadable)?.scrollToTop()
        }
    }

    final override fun onPrepareContent() {
        currentFragment().apply {
            (this as? BaseBindingFragment<*, *>)?.onPrepareContent()
        }
    }

    final override fun hasBackNavigation(): Boolean {
        // False when there is no current fragment or it is not a BaseBindingFragment.
        return currentFragment().let {
            (it as? BaseBindingFragment<*, *>)?.hasBackNavigation()
        } ?: false
    }

    override fun handleEvent(event: ScreenEvent) {
        if (event is OpenPage) {
            val pageEvent = event as? OpenPage
                ?: error("Wrong Page type given with the generic argument.")
            // Posting defers the page change to the pager's message queue, after the current event
            // handling returns.
            viewPager?.post {
                viewPager?.setCurrentItem(viewPagerAdapter.items.indexOf(pageEvent.page), true)
            }
        } else {
            super.handleEvent(event)
        }
    }

    final override fun onDestroyView() {
        viewPager?.apply {
            // Unregistered before super so the dispatcher gets no callbacks once the view is torn
            // down.
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDestroyView()
    }

    final override fun onPause() {
        super.onPause()
        // Detached while paused; onResume attaches it again under the same adapter check.
        tabMediator?.detach()
    }

    final override fun onResume() {
        super.onResume()

        if (viewPager?.adapter != null && tabMediator?.isAttached == false) {
            tabMediator?.attach()
        }
    }
}
