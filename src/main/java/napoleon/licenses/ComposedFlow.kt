package napoleon.licenses

import app.featureflags3.UserDataConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Collect behaviour is chosen by kind, and value and extra are cast to the types that kind
 * expects. A mismatched pair fails with ClassCastException only when the flow is collected, not
 * when it is built.
 */
internal class ComposedFlow
   (private val source: Flow<Any?>,
    private val value: Any?,
    private val extra: Any?,
    private val kind: Int,) : Flow<Any?> {

    // Builds the kind 2 variant, with operation carried as extra.
    constructor(value: Any?, source: Flow<Any?>, operation: suspend (Any?, Any?) -> Any?) : this(source, value, operation, 2)

    // The combining kinds under their parameters' roles: [secondary] is combined with [upstream] through [mapper].
    constructor(upstream: Flow<Any?>, secondary: Flow<*>, mapper: suspend (Any?, Any?) -> Any?, kind: Int) :
        this(upstream, secondary as Any?, mapper as Any?, kind)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> source.collect(
                FlowTransformer(
                    collector as FlowCollector<Boolean>,
                    value as UserDataConfig,
                ) as FlowCollector<Any?>,
            )

            2 -> {
                val scope = extra as suspend (Any?, Any?) -> Any?
                val collectorRef = Ref.ObjectRef<Any?>()
                collectorRef.element = value
                // The starting value is emitted before the source is collected, so collectors
                // receive it even when the source is empty.
                collector.emit(collectorRef.element)
                // Each source value is folded into the running value, which is emitted in turn.
                source.collect {
                    collectorRef.element = scope(collectorRef.element, it)
                    collector.emit(collectorRef.element)
                }
            }

            3 -> {
                val source2 = value as Flow<Any?>
                val selector = extra as suspend (Any?, Any?) -> Any?
                // The order is fixed: this flow's source first, then the flow passed as value.
                combine(source, source2) { first, second -> selector(first, second) }.collect(collector)
            }

            // Kinds 1 (games repository, section id) and 7 (FenreNia repository) have no collector, and
            // no caller builds them.
            else -> error("ComposedFlow kind $kind has no collector")
        }
    }
}
