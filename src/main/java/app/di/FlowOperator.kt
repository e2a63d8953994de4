/*
 * FlowOperator is one Flow type whose collect picks its behaviour from an integer code fixed at
 * construction, with upstream and transform stored untyped and cast by each branch. Most codes
 * collect a single upstream flow into a FlowMapper built from the downstream collector, a mapper
 * index and a typed transform object, so emissions reach the caller only through that wrapper.
 * Codes 0, 1 and 26 to 28 combine an array of flows instead, code 25 re-collects the upstream
 * under a retry predicate, and any unlisted code, including a negative one, goes through D_2. All
 * casts run inside collect, so the constructor accepts any pairing of code, upstream and
 * transform.
 */
package app.di

import app.bingo.state.BingoRepositoryImpl
import app.content.ContentState
import app.display.DisplayTransform
import app.flow.collectors.BonusPagerViewModel
import app.featureflags.data.LaunchDarklyFeatureRepository
import app.prisatia.collect.PrisatiaCollector
import prisatia.PrisatiaContent
import app.launch.bridge.LaunchGameViewModel
import app.licence.PlayerLicenceMapper
import app.localization.LocalizationContract
import app.mappers.FlowMapper
import app.mappers.ItemTransform
import app.media.MediaTransform
import app.net.http.CollectionItem
import app.network2.ApiClient
import app.promotion.mapper.PromotionMapper
import app.promotions.ui.PromotionsAndBonusesViewModel
import app.promotions2.PromotionsContent
import app.results.ResultMapping
import app.session.SessionTransform
import app.settings.SettingsTransform
import app.transforms.ListTransform
import app.transforms.ResultTransform
import app.transforms.StateTransform
import app.content.mapping.D_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import app.content.mapping.v0_2
import survey.SubscriptionViewModel
import survey.data.SurveyRepositoryImpl

/**
 * Flow whose collection is selected by [opId]: combining several upstream flows,
 * passing emissions through a wrapping collector, or retrying the upstream on failure.
 */
class FlowOperator(
    val upstream: Any,
    val opId: Int,
    val transform: Any,
) : Flow<Any?> {
    /**
     * Runs in the caller's coroutine and returns when the chosen upstream or combination
     * completes; exceptions from upstream or transform propagate, except where branch 25's
     * predicate chooses to retry.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The FlowMapper index does not follow opId, so copy it from the mapper side when adding a
        // branch: code 2 passes 0, code 8 passes 7, code 16 passes 17 and code 17 passes 21.
        when (opId) {
            // Branches 0 and 1 expect upstream to be an array of flows; their transforms take the
            // array of latest values (0 also the downstream collector).
            0 -> { val flows = this.upstream as Array<Flow<Any?>>; val transform = this.transform as suspend (Any?, Any?) -> Any?; combineTransform<Any?, Any?>(*flows) { values -> transform(this, values) }.collect(collector) }
            // Unlike branch 0, the transform returns exactly one value per combination, which
            // combine emits; nothing is emitted until every flow in the array has produced a
            // value.
            1 -> { val flows = this.upstream as Array<Flow<Any?>>; val transform = this.transform as suspend (Any?) -> Any?; combine<Any?, Any?>(*flows) { values -> transform(values) }.collect(collector) }
            // The upstream is collected into the FlowMapper rather than into collector, so what
            // the caller sees is whatever that wrapper passes on.
            2 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 0, this.transform as ItemTransform))
            3 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 1, this.transform as ListTransform))
            4 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 2, this.transform as StateTransform))
            5 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 3, this.transform as ResultTransform))
            6 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 4, this.transform as BonusPagerViewModel))
            7 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 5, this.transform as PlayerLicenceMapper))
            8 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 7, this.transform as BingoRepositoryImpl))
            9 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 8, this.transform as SurveyRepositoryImpl))
            10 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 9, this.transform as LocalizationContract))
            11 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 10, this.transform as SettingsTransform))
            12 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 12, this.transform as PromotionMapper))
            13 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 13, this.transform as PromotionsContent))
            // Only this branch wraps the collector in PrisatiaCollector rather than FlowMapper.
            14 -> (this.upstream as Flow<Any?>).collect(PrisatiaCollector(collector, this.transform as PrisatiaContent, 1))
            15 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 15, this.transform as LaunchGameViewModel))
            16 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 17, this.transform as SessionTransform))
            17 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 21, this.transform as SubscriptionViewModel))
            18 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 22, this.transform as DisplayTransform))
            19 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 23, this.transform as PromotionsAndBonusesViewModel))
            // Here transform is an array of CollectionItem rather than a single object.
            20 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 24, this.transform as Array<CollectionItem>))
            21 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 25, this.transform as ApiClient<*, *>))
            22 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 26, this.transform as LaunchDarklyFeatureRepository))
            23 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 27, this.transform as ContentState))
            24 -> (this.upstream as Flow<Any?>).collect(FlowMapper(collector, 28, this.transform as MediaTransform))
            25 -> {
                // Collects the upstream again for as long as the predicate accepts the failure;
                // attempt counts the retries made so far.
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    // Reset on every pass so that a re-collection that finishes without error
                    // leaves the loop.
                    shallRetry = false
                    // v0_2.h collects the upstream into collector and hands back the failure as a
                    // value; a null cause counts as normal completion and ends the loop.
                    val cause = v0_2.h(this.upstream as Flow<Any?>, collector)
                    if (cause != null) {
                        // The predicate receives the collector, the cause and the retries made so
                        // far: the first failure is checked with attempt 0, the second with 1, and
                        // so on.
                        if ((this.transform as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean).invoke(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            // A rejected failure is rethrown unchanged, so the caller sees the
                            // same exception the upstream raised.
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            // Branches 26 to 28 also combine an array of flows, each value passed to the transform
            // as its own argument.
            26 -> { val f = this.upstream as Array<Flow<Any?>>; combine(f[0], f[1], f[2], this.transform as suspend (Any?, Any?, Any?) -> Any?).collect(collector) }
            // Reads only indexes 0 to 3, so the array needs at least four flows; extra entries are
            // ignored and fewer raise an index error when collection starts.
            27 -> { val f = this.upstream as Array<Flow<Any?>>; combine(f[0], f[1], f[2], f[3], this.transform as suspend (Any?, Any?, Any?, Any?) -> Any?).collect(collector) }
            // Same pattern with five flows, indexes 0 to 4.
            28 -> { val f = this.upstream as Array<Flow<Any?>>; combine(f[0], f[1], f[2], f[3], f[4], this.transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?).collect(collector) }
            else -> (this.upstream as Flow<Any?>).collect(D_2(collector, this.transform as ResultMapping, 2))
        }
    }
}
