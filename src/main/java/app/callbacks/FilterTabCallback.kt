/*
 * Renders jackpot-details header pieces through one three-argument function object whose behaviour
 * [mode] selects. With mode 0 it forwards a section click: the arguments are a section id, section
 * name and tab type, and the captured references must be a CoroutineScope, a click function and a
 * PagerState. With any other mode it binds one HeaderFilterItemView from a HeaderFilterUiState,
 * with the container view as host and a click function as dependency.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import app.R
import app.analytics.clicks.JackpotClick
import app.dispatch.WidgetActionEvent
import app.ui.filter.FilterClickHandler
import app.ui.filter.TextSource as HeaderFilter
import app.ui.filter.HeaderFilterUiState
import views.setCompoundDrawableSized
import views.setContentDescriptionText
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.common.filter.HeaderFilterContainerView
import com.norrivia.common.filter.HeaderFilterItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Three-argument callback that captures three references ([host], [data], [dependency])
 * and dispatches on [mode]: 0 handles a jackpot section click, any other value binds
 * a header filter item view.
 */
class FilterTabCallback(
    private val host: Any,
    private val data: Any,
    private val dependency: Any,
    private val mode: Int
) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
        0 -> {
            // The arguments must be String, String and JackpotDetailsScreenTabType in that order;
            // any other type makes these casts throw ClassCastException.
            val sectionId = p1 as String
            val sectionName: String = p2 as String
            val tabType = p3 as JackpotDetailsScreenTabType
            // Only the GAMES tab moves the pager. The target page is the enum ordinal, so the
            // pager's page order has to follow the enum's declaration order.
            if (tabType == JackpotDetailsScreenTabType.GAMES) {
                val pagerState = dependency as PagerState
                (host as CoroutineScope).launch {
                    pagerState.animateScrollToPage(JackpotDetailsScreenTabType.GAMES.ordinal)
                }
            }
            val event = WidgetActionEvent(JackpotClick(tabType, sectionId, sectionName))
            @Suppress("UNCHECKED_CAST")
            val onSectionClick = data as (Any?) -> Unit
            onSectionClick(event)
        }
        else -> {
            val view = p1 as HeaderFilterItemView
            val headerFilter: HeaderFilter = p2 as HeaderFilter
            val index = p3 as Int
            val res = data as HeaderFilterUiState
            val onFilterClick = dependency
            val rawFilters = res.filters
            val filterContainer = host as HeaderFilterContainerView
            // Only the first item gets the medium start margin and only the last gets the end
            // margin. With one filter, index 0 is also lastIndex 0, so that item gets both
            // margins.
            val startMargin = if (index == 0) view.resources.getDimensionPixelSize(R.dimen.margin_medium) else 0
            // If the view's params are not MarginLayoutParams, the same params object is assigned
            // back unchanged and no margin is applied.
            view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = startMargin
            } ?: view.layoutParams
            val endMargin = if (index == rawFilters.lastIndex) view.resources.getDimensionPixelSize(R.dimen.margin_medium) else 0
            view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginEnd = endMargin
            } ?: view.layoutParams
            view.text = headerFilter.getText()
            view.tag = headerFilter.getText()
            // Selection uses equality with the container's current selectedFilter, so rebinding
            // after the selection changes updates the highlight.
            view.isSelected = headerFilter == filterContainer.selectedFilter
            view.setContentDescriptionText("")
            view.applyStyle(R.style.NavBarHeaderFilterTextButtonStyle)
            view.setOnClickListener(FilterClickHandler(onFilterClick as (HeaderFilter, Int) -> Unit, headerFilter, filterContainer, headerFilter))
            view.setCompoundDrawableSized(null, R.dimen.dimen_16)
        }
        }
        // Both branches return Unit, which satisfies the Any return type of the function shape.
        return Unit
    }
}
