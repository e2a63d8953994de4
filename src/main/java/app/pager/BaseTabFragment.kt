/*
 * Hosts pages in a ViewPager2 with a TabLayout strip, and passes menu, scroll-to-top,
 * back-navigation and prepare calls on to whichever page is showing. findViews looks up the views,
 * registers the page callback, tunes the pager's inner RecyclerView through reflection and builds
 * the tab mediator. restoreState then creates or refreshes the adapter from a PageUiState and
 * attaches the mediator. The mediator is detached in onPause and attached again on the next
 * restoreState, and the page callback is unregistered in onDestroyView.
 */
package app.pager

import logging.Log2
import app.common.util.CommonUtils
import app.R
import app.di.CompactNumberFormatter
import app.mappers.BaseBindingFragment
import app.mappers.Reloadable
import app.tasks.ActionRunnable
import app.welmerix.PageChangeDispatcher
import functions.TriFunction
import com.google.android.material.tabs.TabLayoutMediator
import empty.screen.EmptyScreenUiState
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

abstract class BaseTabFragment(
    bindingInflater: TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewBinding>
) : BaseBindingFragment<ViewBinding, Any>(bindingInflater) {
    /**
     * Set only in findViews and null when the layout has no R.id.viewPager, so every use goes
     * through a null check.
     */
    var viewPager: ViewPager2? = null
        private set
    var tabLayout: TabLayout? = null
        private set

    /**
     * First assigned in restoreState when the pager has no adapter yet. The mediator's tab
     * callback reads it, so attaching the mediator before that point would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ContentFragmentAdapter

    var tabLayoutMediator: TabLayoutMediator? = null

    val pageChangeListener = PageChangeDispatcher(1, this)

    final override fun findViews() {
        viewPager = view?.findViewById(R.id.viewPager)
        tabLayout = view?.findViewById(R.id.tabLayout)

        view?.findViewById<View>(R.id.appBarLayout)
        super.findViews()

        // Подписываемся на смену страниц
        viewPager?.registerOnPageChangeCallback(pageChangeListener)

        viewPager?.let { vp ->
            try {
                // Reads the pager's private field named j as its RecyclerView. If the field is
                // missing or holds another type, the catch logs the error and the rest of
                // findViews still runs.
                val recyclerViewField = ViewPager2::class.java.getDeclaredField("j")
                recyclerViewField.isAccessible = true
                val innerRecycler = recyclerViewField.get(vp) as RecyclerView

                // Порог касания для постраничной прокрутки
                innerRecycler.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)

                // The Int stored in the RecyclerView field F1 is tripled in place, so a value of
                // 50 becomes 150.
                val minFlingVelocityField =
                    RecyclerView::class.java.getDeclaredField("F1")
                minFlingVelocityField.isAccessible = true
                val minFlingVelocity = minFlingVelocityField.get(innerRecycler) as Int

                // Умножаем значение поля на 3
                minFlingVelocityField.set(innerRecycler, minFlingVelocity * 3)
            } catch (e: Exception) {
                Log2.e(e)
            }
        }

        // Built only when both views exist and not attached here; restoreState attaches it once
        // the adapter is set.
        tabLayoutMediator =
            if (tabLayout != null && viewPager != null) TabLayoutMediator(
                tabLayout!!, viewPager!!
            ) { tab, position ->
                val pageTitle = adapter.getTitle(position)
                // Title and icon are each optional, and a null leaves that part of the tab unset.
                if (pageTitle != null) {
                    tab.setText(pageTitle)
                }
                val pageIcon = adapter.getPageIcon(position)
                if (pageIcon != null) {
                    tab.setIcon(pageIcon)
                }
            } else null
    }

    override fun onMenuItemSelected(item: MenuItem) {
        val pageFragment = this.getCurrentFragment() as? BaseBindingFragment<*, *>
        pageFragment?.onMenuItemSelected(item)
    }

    final override fun showContent() {
        super.showContent()
        // The strip is shown only when greaterThanInt accepts the adapter's item count against 1;
        // otherwise it is GONE.
        tabLayout?.visibility =
            if (CompactNumberFormatter.greaterThanInt(viewPager?.adapter?.itemCount, 1)) View.VISIBLE
            else View.GONE
    }

    final override fun showEmptyScreen(emptyScreenUiState: EmptyScreenUiState) {
        super.showEmptyScreen(emptyScreenUiState)
        tabLayout?.let { CommonUtils.hide(it) }
    }

    abstract fun createAdapter(): ContentFragmentAdapter

    /**
     * Returns null when there is no pager, no adapter, or isPositiveInt rejects the item count.
     * Otherwise it looks up the child fragment tagged "f" plus the current item's id, which finds
     * a page only if the adapter added it under that tag.
     */
    fun getCurrentFragment(): Fragment? {
        if (viewPager == null) {
            return null
        }

        return viewPager!!.adapter
            ?.takeIf { itemCount -> CompactNumberFormatter.isPositiveInt(itemCount.itemCount) }
            ?.let { adapter ->
                childFragmentManager.findFragmentByTag("f" + adapter.getItemId(viewPager!!.currentItem))
            }
    }

    final override fun restoreState(state: Any) {
        // Throws ClassCastException if the state is any other type.
        val uiState = state as PageUiState

        // Восстанавливаем/обновляем список страниц
        viewPager?.let { pager ->
            if (pager.adapter == null) {
                // Если адаптер еще не создан — создаем и наполняем данными
                adapter = createAdapter()
                adapter.submitPages(uiState.pages)
                pager.adapter = this.adapter
            } else {
                // Если адаптер уже есть — просто передаем в него новые данные
                adapter.submitPages(uiState.pages)
            }
        }

        // Привязываем TabLayout к ViewPager, если это еще не сделано
        tabLayoutMediator?.takeIf { !it.isAttached }?.attach()

        // Передаём состояние в базовый BaseBindingFragment
        super.restoreState(uiState)

        // Восстанавливаем UI Empty-экрана, если он подключен к стейту
        uiState.emptyScreenUiState?.let { showEmptyScreen(it) } ?: showContent()

        // Пока лимит страниц вне экрана не равен 1, запускаем отложенную задачу через 500 мс
        if (viewPager?.offscreenPageLimit != 1) {
            // Posted whenever offscreenPageLimit is anything but 1, which includes ViewPager2's
            // default of -1, and runs on the pager after 500 ms.
            viewPager?.postDelayed(ActionRunnable(5, this), 500)
        }
    }

    final override fun scrollToTop() {
        val pageFragment = this.getCurrentFragment() as? Reloadable
        pageFragment?.scrollToTop()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // ✅ Очистка ViewPager2 Callback
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
    }

    final override fun hasBackNavigation(): Boolean {
        val pageFragment = this.getCurrentFragment() as? BaseBindingFragment<*, *>
        return pageFragment?.hasBackNavigation() ?: false
    }

    final override fun onPrepareContent() {
        val pageFragment = this.getCurrentFragment() as? BaseBindingFragment<*, *>
        pageFragment?.onPrepareContent()
    }

    final override fun onPause() {
        super.onPause()
        // Detached on every pause. restoreState attaches it again because it checks isAttached
        // first.
        tabLayoutMediator?.detach()
    }
}
