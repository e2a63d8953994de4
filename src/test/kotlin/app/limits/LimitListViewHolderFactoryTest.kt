/*
 * Builds limit-list rows through LimitListViewHolderFactory, binds UI states to them and checks
 * what the views show. Rows are inflated into a bare FrameLayout and cast to their view bindings.
 * Clicks reach the listener passed to the factory, which records each state it gets in clicks, so
 * the last assertion shows which callbacks fired.
 */
package app.limits

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.norrivia.user.feature.peltetro.limitlist.adapter.LimitListAdapter
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature_account.databinding.ItemLimitListPeriodGroupBinding
import com.norrivia.user.feature_account.databinding.ItemLimitListStatusGroupBinding
import core.list.BindingViewHolder
import limitmodels.LimitListHeaderUiState
import limitmodels.LimitListPeriodGroupUiState
import limitmodels.LimitListStatusGroupUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LimitListViewHolderFactoryTest {

    /**
     * Holds every state the listener receives, in order.
     */
    private val clicks = mutableListOf<Any?>()
    /**
     * Both callbacks only record their state, so any header-link or period click shows up in
     * clicks.
     */
    private val listener = object : CurrencyProvider {
        override fun onHeaderLinkClick(uiState: LimitListHeaderUiState) {
            clicks += uiState
        }

        override fun onPeriodGroupClick(uiState: LimitListPeriodGroupUiState) {
            clicks += uiState
        }
    }
    /**
     * A parent to inflate row layouts into; it is never attached to a window.
     */
    private val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())
    private val factory = LimitListViewHolderFactory(listener)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun periodRowShowsItsPendingDotAndStatusActionHidesWhileLoading() {
        val period = LimitListPeriodGroupUiState(true, false, "Daily", "50 EUR", Color.BLACK, "Pending: 20 EUR", LimitTimeViewModelType.DAY)
        // EXCHANGE_LIMITS yields a period-group row, which the cast to
        // ItemLimitListPeriodGroupBinding relies on.
        val periodHolder = factory.createItemViewHolder(parent, LimitListAdapter.ViewType.EXCHANGE_LIMITS) as BindingViewHolder
        periodHolder.bind(period)
        val periodBinding = periodHolder.binding as ItemLimitListPeriodGroupBinding
        // The state carries a pending text, and the dot is expected to show.
        assertEquals(View.VISIBLE, periodBinding.dotView.visibility)
        // A tap on the whole row reports the bound period state through onPeriodGroupClick.
        periodHolder.itemView.performClick()

        val status = LimitListStatusGroupUiState("Active", null, null, listOf("Resets daily"), false, "Remove", "limit-1")
        val statusHolder = factory.createItemViewHolder(parent, LimitListAdapter.ViewType.POKER_LIMITS) as BindingViewHolder
        statusHolder.bind(status)
        val statusBinding = statusHolder.binding as ItemLimitListStatusGroupBinding
        // A single rule string gives exactly one child in the rules container.
        assertEquals(1, statusBinding.llRules.childCount)

        // Rebinding the same holder with isLoading true hides the action and shows the loading
        // view.
        statusHolder.bind(status.copy(isLoading = true))
        assertEquals(View.GONE, statusBinding.actionView.visibility)
        assertEquals(View.VISIBLE, statusBinding.loadingView.visibility)
        // Only the period tap is recorded; binding the status row triggers no callback.
        assertEquals(listOf<Any?>(period), clicks)
    }
}
