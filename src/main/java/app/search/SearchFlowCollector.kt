/*
 * Routes each emitted value to one of five collecting blocks chosen by mode, casting the four
 * untyped slots differently in each block. Modes 0, 1 and 3 turn the value into a section or
 * screen state and emit it to the collector held in first. Mode 2 reacts to focus changes of a
 * text field, and any other mode, including the 4 set by the secondary constructor, restarts a
 * child collection of a scoped flow. The slots are cast without checks, so each mode must be built
 * with arguments of the matching types or emit throws ClassCastException.
 */
package app.search

import androidx.compose.foundation.text.selection.Q_2
import androidx.compose.ui.text.input.m
import androidx.compose.ui.text.input.u_2
import callbacks.TextInputCallback
import collections.toImmutableList
import com.norrivia.analytics.model.SearchResultsRefresh
import com.norrivia.analytics.model.SearchType
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import casino.GameDetailsParams
import app.casino.gamemapper.GameMapperInput
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import loading.LoadableData
import loading.LoadedState
import scopedflow.ScopedCollect
import scopedflow.ScopedFlow
import scopedflow.ScopedFlowCancellationException
import search.ContentState
import search.ErrorState
import search.NoResultsState
import search.SearchViewModel
import search2.SearchErrorMapperInputModel
import search2.SearchHeaderMapperInputModel
import search2.SearchScreenMapperInputModel
import search3.ResultLabel
import searchui.SearchGameItem
import app.ui.sectionheader.SectionInfo
import showall.GamesState
import showall.ShowAllErrorState
import showall.ShowAllViewModel
import gamedetails.showall.ShowAllScreenMapperInput
import textfield.TextFieldHelper
import textfield.TextFieldState
import util.CollectionUtils

/** Flow collector shared by several collecting blocks; [mode] selects which one runs. */
class SearchFlowCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Builds the mode-4 collector and reorders the arguments so first holds the downstream
     * collector, second the job reference, third the scope and fourth the scoped flow, as the else
     * branch expects.
     */
    constructor(
        jobRef: Ref.ObjectRef<Any?>,
        scope: CoroutineScope,
        scopedFlow: ScopedFlow,
        downstream: FlowCollector<Any?>
    ) : this(downstream, jobRef, scope, scopedFlow, 4)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0: value is the reactions list, second the section, third the winners response
            // and fourth the mapped wins; the section is emitted again with a context built from
            // the response.
            0 -> {
                val items = value as List<*>
                val response = third as WinnersResponse
                val totalCount = response.totalCount
                // Only a total above 50 counts as having more, so totalCount 51 gives true and
                // exactly 50 gives false.
                val hasMore = response.totalCount > 50
                val context = SectionContext(totalCount, hasMore, null, null)
                // copy keeps every other field of the section and replaces only its context.
                val section = (second as Section).copy(context = context)
                (first as FlowCollector<Any?>).emit(WinnersSection(section, fourth as List<Nothing>, items as List<Nothing>))
            }
            // Mode 1: value is a games search result, second the view model, third the search term
            // and fourth the image parameters.
            1 -> {
                val result = value as KmpResult<*>
                val isSuccess = result is KmpResult.Success<*>
                val viewModel = second as SearchViewModel
                // Only a successful result is tracked, once through the analytics model call and
                // once as the generated event, both carrying the term and the number of games
                // returned.
                if (isSuccess) {
                    val analytics = viewModel.analytics
                    val size = ((result as KmpResult.Success<*>).value as GamesResponse).games.size
                    val searchTerm = third as String
                    analytics.track(
                        "search_results_refresh",
                        SearchResultsRefresh(searchTerm, size, SearchType.SEARCH_TYPE_GAMING)
                    )
                    analytics.trackEvent(
                        Events.SearchResultsRefresh(
                            searchTerm,
                            size,
                            com.norrivia.multiplatform.data.core.analytics.generated.SearchType.SEARCH_TYPE_GAMING
                        )
                    )
                }
                val screenMapper = viewModel.screenMapper
                val searchTerm = third as String
                val header = viewModel.headerMapper.map(SearchHeaderMapperInputModel(searchTerm))
                val params = fourth as GameDetailsParams
                // The input carries the image base URL and format from the parameters, and every
                // mapped game receives them.
                val input = SearchScreenMapperInputModel(header, result, params.imageBaseUrl, params.imageFormat)
                // There are three outcomes: success with games gives content, success with an
                // empty list gives the no-results state, and any failure gives the error state.
                val state = if (isSuccess &&
                    CollectionUtils.isNotNullOrEmpty(((result as KmpResult.Success<*>).value as GamesResponse).games)
                ) {
                    val response = (result as KmpResult.Success<*>).value as GamesResponse
                    val list = ArrayList<Any>()
                    val gameItems = response.games.map { game ->
                        screenMapper.gameMapper.mapGame(
                            GameMapperInput(game, input.primaryValue, input.secondaryValue, null)
                        )
                    }
                    // The count label is added only for a non-empty query, and it shows the
                    // server's totalCount, which can be larger than the number of games in the
                    // list.
                    if (header.query.text.length > 0) {
                        val label = screenMapper.localizationManager.format(
                            "games.search.total_count",
                            arrayOf<Any>(response.totalCount)
                        )
                        list.add(ResultLabel(label))
                    }
                    // The games follow the optional label as search items, in the order the server
                    // returned them.
                    list.addAll(gameItems.map { SearchGameItem(it) })
                    ContentState(header, list)
                } else if (isSuccess &&
                    ((result as KmpResult.Success<*>).value as GamesResponse).games.isEmpty()
                ) {
                    // The icon resource depends on whether the dark theme is on.
                    val icon = if (screenMapper.darkThemeChecker.isDarkTheme()) 2131232125 else 2131232126
                    val title = screenMapper.localize("search_no_results")
                    val description = screenMapper.localize("games.search.no_results.description")
                    NoResultsState(header, icon, title, description)
                } else {
                    // Every failed result maps to the same error state, whatever its error,
                    // because the error mapper is given Unit.
                    val errorInput = SearchErrorMapperInputModel(header)
                    val errorMapper = screenMapper.errorMapper
                    ErrorState(header, errorMapper.errorStateMapper.map(Unit))
                }
                (first as FlowCollector<Any?>).emit(state)
            }
            // Mode 2: value is the focus flag and first the text field state; second, third and
            // fourth are used to start an input session.
            2 -> {
                val focused = value as Boolean
                val state = first as TextFieldState
                // A session starts only when the field is focused and the state is active; losing
                // focus or an inactive state takes the unfocused path.
                if (focused && state.isActive()) {
                    val manager = third as Q_2
                    val textValue = manager.k()
                    val offsetMapping = manager.b
                    // Holds the session so the callback can reach it once it has been started.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = TextInputCallback(state.editProcessor, state.onValueChange, sessionRef, 17)
                    val session = (second as u_2).c(textValue, fourth as m, callback, state.onImeActionPerformed)
                    sessionRef.element = session
                    state.inputSession = session
                    TextFieldHelper.onFocused(state, textValue, offsetMapping)
                } else {
                    TextFieldHelper.onUnfocused(state)
                }
            }
            // Mode 3: value is the show-all games data, second the view model, third the image
            // parameters and fourth the section info, which may not be loaded yet.
            3 -> {
                val data = value as LoadableData<*>
                val screenMapper = (second as ShowAllViewModel).screenMapper
                val params = third as GameDetailsParams
                val primaryValue = params.imageBaseUrl
                val secondaryValue = params.imageFormat
                // Section info that has not loaded gives null, so the header type falls back to
                // ALL_GAMES.
                val sectionInfo = (fourth as LoadableData<*>).valueOrNull() as SectionInfo?
                val headerType = sectionInfo?.headerType ?: SectionHeaderType.ALL_GAMES
                val input = ShowAllScreenMapperInput(headerType, data, primaryValue, secondaryValue)
                // Games are shown only when the data is loaded and the list is non-empty; loading,
                // failure and an empty or null list all become the error state.
                val state = if (data.state is LoadedState &&
                    CollectionUtils.isNotNullOrEmpty((data.valueOrNull() as GamesResponse?)?.games)
                ) {
                    val games = (data.valueOrNull() as GamesResponse?)?.games ?: emptyList()
                    val gameItems = games.map { game ->
                        screenMapper.gameMapper.mapGame(
                            GameMapperInput(game, input.primaryValue, input.secondaryValue, input.headerType)
                        )
                    }
                    GamesState(input.headerType, gameItems.toImmutableList())
                } else {
                    ShowAllErrorState(screenMapper.errorStateMapper.map(Unit))
                }
                (first as FlowCollector<Any?>).emit(state)
            }
            else -> {
                // Cancels the previous child collection before launching one for the new value.
                val jobRef = second as Ref.ObjectRef<Any?>
                val previousJob = jobRef.element as Job?
                if (previousJob != null) {
                    previousJob.cancel(ScopedFlowCancellationException("Child of the scoped flow was cancelled"))
                    // Waiting for the cancelled job to finish means two child collections never
                    // run at the same time.
                    previousJob.join()
                }
                // UNDISPATCHED runs the new child in the current thread up to its first suspension
                // before emit returns, and its job replaces the previous one in the reference.
                jobRef.element = (third as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ScopedCollect(fourth as ScopedFlow, first as FlowCollector<Any?>, value, null)
                )
            }
        }
    }
}
