/*
 * Turns two-argument list callbacks into actions: kind 0 launches a coroutine in the owning scope
 * that reports and scrolls to a page, while kind 1 and any other kind build a section header click
 * event with analytics for one of two sections states. The secondary constructors fix which of
 * owner and source holds the scope, pager state or section, and the private primary constructor
 * leaves them as the only way to pair these values.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.callbacks

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quavera.SectionHeaderClickEvent
import quavera.SectionsState
import lobby.LobbySectionHeaderClickEvent
import lobby.LobbySectionsState
import pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import section.SectionWrapperUiState

/** Page selection and section header clicks of section lists; [kind] selects the behaviour. */
class SectionClickAction private constructor(
    val kind: Int,
    val action: (Any?) -> Unit,
    val owner: Any?,
    val source: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * kind is passed through as given; owner is the clicked section and source the list state that
     * holds it.
     */
    constructor(action: (Any?) -> Unit, owner: SectionWrapperUiState, source: Any?, kind: Int) :
        this(kind, action, owner, source)

    /**
     * Builds kind 0, with owner as the scope and source as the pager state.
     */
    constructor(scope: CoroutineScope, action: (Any?) -> Unit, pagerState: DefaultPagerState) :
        this(0, action, scope, pagerState)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // p2 is ignored here; the launched SelectPageSuspend calls action with the page
                // before the scroll starts.
                val page = p1 as Int
                (owner as CoroutineScope).launch(block = SelectPageSuspend(action, page, source as PagerState))
            }
            1 -> {
                val sectionId = p1 as String
                val headerType = p2 as SectionHeaderType
                val section = owner as SectionWrapperUiState
                // Both the event title and the analytics section name come from the same header
                // title.
                val title = section.headerUiState.title
                val sectionName = section.headerUiState.title
                // sectionRow is the section's position by equality in the state's list, or -1 when
                // absent; for the third section it is 2.
                val idx = (source as SectionsState).sections.indexOf(section)
                val analyticsData = CasinoAnalyticsData(sectionId = sectionId, sectionName = sectionName, sectionRow = idx)
                val event = SectionHeaderClickEvent(
                    sectionId = sectionId,
                    sectionTitle = title,
                    headerType = headerType,
                    analyticsData = analyticsData
                )
                action.invoke(event)
            }
            else -> {
                val sectionId = p1 as String
                val headerType = p2 as SectionHeaderType
                val section = owner as SectionWrapperUiState
                val title = section.headerUiState.title
                val sectionName = section.headerUiState.title
                // Same steps as kind 1, but the row comes from LobbySectionsState and a
                // LobbySectionHeaderClickEvent is sent.
                val idx = (source as LobbySectionsState).sections.indexOf(section)
                val analyticsData = CasinoAnalyticsData(sectionId = sectionId, sectionName = sectionName, sectionRow = idx)
                val event = LobbySectionHeaderClickEvent(
                    sectionId = sectionId,
                    sectionTitle = title,
                    headerType = headerType,
                    analyticsData = analyticsData
                )
                action.invoke(event)
            }
        }
    }
}
