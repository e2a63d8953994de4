package app.gaming.offer3

import app.koin.ModuleSetupLambda
import app.promotions.PromotionsSuspendLambda
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import app.content.mapping.h_2
import app.content.mapping.i_2
import app.content.mapping.q0_2
import app.content.mapping.v0_2
import app.content.mapping.w_2
import ps.n
import vs.d_2
import vs.e_2

class IxvaZoFlowCache(
    val flowFactory: suspend (IxvaZoQueryParams) -> h_2<Any?>
) {
    companion object {
        suspend fun getOrCreate(scope: IxvaZoFlowCache, queryParams: IxvaZoQueryParams): h_2<Any?> {
            // The factory flow goes through sharingOperator, is combined with the promotions
            // lambda, then goes through sharingOperator again.
            val sourceFlow = scope.sharingOperator(scope.flowFactory(queryParams))
            return scope.sharingOperator(
                w_2(
                    sourceFlow,
                    PromotionsSuspendLambda(2, null, scope, queryParams)
                )
            )
        }
    }

    val mutex: d_2 = e_2.a()
    /**
     * This is a plain map; cachedFlowCollector reads and fills it only while holding the mutex.
     */
    val cache = mutableMapOf<IxvaZoQueryParams, q0_2<Any?>>()
    val sharingOperator: (h_2<Any?>) -> h_2<Any?> =
        ModuleSetupLambda(19)

    /**
     * The first lambda looks up or creates the flow for these params; the second forwards it to
     * the collector.
     */
    fun observeOffers(queryParams: IxvaZoQueryParams): n<Any?> {
        return v0_2.C(
            U2.h_2(3,
                { collector: i_2<Any?> ->
                    collector.cachedFlowCollector(this, queryParams)
                }
            ),
            { collector: i_2<Any?>, value: q0_2<Any?> ->
                collector.emitFlowCoroutine(value)
            }
        )
    }
}
