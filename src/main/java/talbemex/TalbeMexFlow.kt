/*
 * Runs one of several flow steps chosen by kind, each casting the incoming value and the two
 * stored inputs to the types that step expects, then forwarding a built flow into the collector.
 * Kind 3 observes the reactions-on-wins feature flag and, for each flag value, runs a nested kind
 * 0 instance that either loads reactions for the winners or falls back to an empty list. Kind 1
 * builds the offers stream for the current locale and login state, and kind 2 opens a
 * server-sent-events stream of jackpot feeds. Any other kind updates the show-all app bar and
 * streams the section's games.
 */
package talbemex

import appstate.AppConfig
import appstate.UserState
import callops.CallLambda
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.multiplatform.data.gaming.offer.domain.model.RecentWin
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import flowops.CollectorLambda
import flowops.InteractorLambda
import flowops.TransformedFlow
import flowsources.SimpleFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import offersdomain.OffersInteractor
import offerslambdas.OffersLambda
import offersui.OffersMapper
import offersui.OffersMappingLambda
import okhttp3.Request
import app.content.mapping.A_2
import app.content.mapping.v0_2
import app.content.mapping.w_2
import resource.Loading
import resource.Resource
import common.result.Success
import app.ui.sectionheader.SectionInfo
import showall.ShowAllAppBarUiState
import showall.ShowAllViewModel
import gamedetails.showall.ShowAllAppBarMapperInputModel
import sse.FlowSSEClient
import sse.SseEventsLambda
import sse.SseHandlerLambda
import sse.SseRetryLambda
import streams.OperatorFlow
import winners.MappingCollector
import winners.WinnersSectionSource

/**
 * Flow transform steps sharing one class: [kind] selects the step, [first] and [second] hold its inputs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TalbeMexFlow(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A kind paired with inputs of the wrong types fails with ClassCastException at the first
        // cast, so each creator must supply first, second and value exactly as its branch reads
        // them.
        when (kind) {
            0 -> {
                // Here value is the feature flag's Boolean; when it is false, no repository call
                // is made.
                val reactions: Flow<Any?> = if (!(value as Boolean)) {
                    SimpleFlow(2, emptyList<Any?>())
                } else {
                    val repository = (first as TalbeMexDeps).talbeMexRepository
                    // Loading is started with the winners before the repository's reactions flow
                    // is emitted, so the collector observes the state that this load produces.
                    repository.loadReactions(second as List<RecentWin>)
                    repository.reactions
                }
                collector.emitAll(reactions)
            }
            1 -> {
                // The user being null is what counts as logged out when offers are refreshed.
                val (config, userState) = value as Pair<AppConfig, UserState>
                val locale = config.locale
                val isLoggedOut = userState.user == null
                val interactor = first as OffersInteractor
                val repository = interactor.offersRepository
                val offers = repository.refreshSource.observe()
                    .transformLatest(OffersLambda(null, repository, locale, isLoggedOut, 2))
                val interacted = TransformedFlow(offers, 18)
                    .transformLatest(InteractorLambda(null, interactor, 8))
                val guarded = A_2(interacted, CollectorLambda(3, 1, null), 0)
                // The offers mapper from second is applied after the guarded interactor stream,
                // using the same config that gave the locale.
                val mapped = v0_2.y(OffersMappingLambda(second as OffersMapper, config, null), guarded)
                collector.emitAll(mapped)
            }
            2 -> {
                val (sseClient, endpoint) = value as Pair<FlowSSEClient, Pair<String, String?>>
                val (baseUrl, country) = endpoint
                val feedId = first as String?
                val url = feedId?.let {
                    // The replace calls bind to the literal path only, so baseUrl is never
                    // searched for placeholders; with baseUrl "B/", country "se" and feedId "7"
                    // the URL is "B/api/se/jackpot-feeds/v1/stream/7", and a null feedId drops the
                    // final segment. A null country leaves an empty segment, as in
                    // "B/api//jackpot-feeds/v1/stream".
                    baseUrl + "api/[COUNTRY_PLACEHOLDER]/jackpot-feeds/v1/stream/[ID_PLACEHOLDER]"
                        .replace("[COUNTRY_PLACEHOLDER]", country ?: "")
                        .replace("[ID_PLACEHOLDER]", it)
                } ?: (baseUrl + "api/[COUNTRY_PLACEHOLDER]/jackpot-feeds/v1/stream"
                    .replace("[COUNTRY_PLACEHOLDER]", country ?: ""))
                val additionalHeaders = emptyMap<String, String>()
                // Server-sent events request
                val builder = Request.Builder()
                builder.url(url)
                for (entry in additionalHeaders.entries) {
                    builder.header(entry.key, entry.value)
                }
                // Asking for text/event-stream is what makes the server answer with an SSE stream.
                builder.header("Accept", "text/event-stream")
                val request = builder.build()
                val call = sseClient.okHttpClient.newCall(request)
                // Clearing the OkHttp call timeout keeps a long-lived event stream from being cut
                // off by the client's overall call deadline.
                call.timeout().clearTimeout()
                val events = w_2(SimpleFlow(3, SseEventsLambda(call, null)), CallLambda(call, null, 7))
                val handled = v0_2.v(SseHandlerLambda(2, null), events)
                // Handled events are wrapped with a retry lambda holding 1L, so the SSE stream is
                // retried instead of ending on the first failure.
                collector.emitAll(OperatorFlow(handled, 25, SseRetryLambda(1L, null)))
            }
            3 -> {
                val response = value as WinnersResponse
                val winners = response.winners
                val deps = (first as WinnersSectionSource).talbeMexDeps
                val reactions = deps.observeReactionsOnWinsFeatureFlag.featureFlagRepository
                    .observeBooleanFeatureFlag("gaming.reactions-on-wins-enabled", false, FeatureFlagProductKey.DEFAULT)
                    .transformLatest(TalbeMexFlow(0, deps, winners))
                reactions.collect(MappingCollector(collector, second as Section, response, winners, 0))
            }
            else -> {
                // This branch serves every kind other than 0 to 3; value is a Resource whose data
                // is read as SectionInfo.
                val result = value as Resource<*>
                val isSuccess = result.status is Success
                val config = second as AppConfig
                val viewModel = first as ShowAllViewModel
                val games: Flow<Any?> = if (isSuccess) {
                    // The app bar is updated only on success; a missing title becomes an empty
                    // string, and the second field is true only for the TEST_GAMES header type.
                    viewModel.appBarState.update {
                        val title = (result.dataOrNull() as SectionInfo?)?.title ?: ""
                        val headerType = (result.dataOrNull() as SectionInfo?)?.headerType
                        val input = ShowAllAppBarMapperInputModel(title, headerType)
                        ShowAllAppBarUiState(input.name, input.headerType == SectionHeaderType.TEST_GAMES)
                    }
                    val locale = config.locale
                    // requireData is reached only when the status is Success.
                    val headerType = (result.requireData() as SectionInfo).headerType
                    val sectionId = (result.requireData() as SectionInfo).id
                    val productVertical = viewModel.arguments.productVertical
                    // Each product vertical maps one to one onto the offer Vertical of the same
                    // name.
                    val vertical = when (productVertical) {
                        ProductVertical.HOME -> Vertical.HOME
                        ProductVertical.CASINO -> Vertical.CASINO
                        ProductVertical.DICE -> Vertical.DICE
                        ProductVertical.LIVE_CASINO -> Vertical.LIVE_CASINO
                        ProductVertical.JACKPOT_HUB -> Vertical.JACKPOT_HUB
                    }
                    viewModel.gamesInteractor.observeGames(locale, headerType, sectionId, vertical)
                } else {
                    // Until the section loads, a flow of a Loading resource stands in for the
                    // games.
                    SimpleFlow(2, Resource(Loading()))
                }
                A_2(games, CollectorLambda(3, 11, null), 0)
                    .collect(MappingCollector(collector, viewModel, config, result, 3))
            }
        }
    }
}
