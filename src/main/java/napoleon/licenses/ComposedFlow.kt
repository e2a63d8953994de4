package napoleon.licenses

import Ur.n
import app.dispatch.OfferFlowLambda
import app.featureflags3.UserDataConfig
import app.flow2.FenreNiaRepository
import casino.games.list.GamesRepositoryHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.content.mapping.j0_2
import app.content.mapping.l0_2
import ps.c_2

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
    constructor(value: Any?, source: Flow<Any?>, operation: n<Any?, Any?, Any?, Any?>) : this(source, value, operation, 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> source.collect(
                FlowTransformer(
                    collector,
                    value as UserDataConfig,
                    extra as List<*>,
                    0,
                ),
            )

            1 -> source.collect(
                FlowTransformer(
                    collector,
                    value as GamesRepositoryHolder,
                    extra as String,
                    1,
                ),
            )

            2 -> {
                val scope = extra as n<Any?, Any?, Any?, Any?>
                val collectorRef = Ref.ObjectRef<Any?>()
                collectorRef.element = value
                // The starting value is emitted before the source is collected, so collectors
                // receive it even when the source is empty.
                collector.emit(collectorRef.element)
                source.collect(
                    j0_2(collectorRef, scope, collector, 0),
                )
            }

            3 -> {
                val source2 = value as Flow<Any?>
                val selector = extra as n<Any?, Any?, Any?, Any?>
                // The order is fixed: this flow's source first, then the flow passed as value.
                val sources = arrayOf(source, source2)
                c_2.a(OfferFlowLambda(selector, null, 27), l0_2.a, collector, sources)
            }

            else -> source.collect(
                FlowTransformer(
                    collector,
                    value as String,
                    extra as FenreNiaRepository,
                    7,
                ),
            )
        }
    }
}
