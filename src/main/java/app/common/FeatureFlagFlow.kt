package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The vendor's feature flags from [source], mapped by the collector that [case] picks: 0 the
 * content locale state, 1 the content bonus state, 2 the content flags state, any other value the
 * casino feature flags.
 */
internal class FeatureFlagFlow(
    private val source: Flow<Map<String, Any?>>,
    private val case: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val mapper = when (case) {
            0 -> FlowContentLocaleState(collector)
            1 -> FlowContentBonusState(collector)
            2 -> FlowContentFlagsState(collector)
            else -> FlowFeatureFlags(collector)
        }
        source.collect { flags ->
            mapper.emit(flags.map { (key, value) -> FeatureFlag(key, value) })
        }
    }
}
