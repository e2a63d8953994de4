/*
 * Holds the promotion list and exposes promotion flows built from the user data config.
 * promotionsFlow reloads on either of two Unit triggers, and staticPromotionsFlow is built from
 * the same config source through MappedFlow. Player-promotion updates and opt-ins call UserManager
 * and wrap its result in MappedFlow with this repository. PromotionListUpdater writes the
 * promotions field and then emits on statusUpdates, which is one of the reload triggers.
 */
package app.promotions

import app.common.flow.CombinedFlow
import app.common.flow.FlowErrorHandler
import app.promotions.domain.PromotionsRepository as PromotionsProvider
import app.promotion.mapper.PromotionMapper
import app.promotions.mapper.BetlerStaticPromotionsMapper
import app.promotions.mapper.ICorePromotionsMapper
import com.norrivia.user.data.promotions.domain.model.Promotion
import app.promotions.api.PromotionsRepository as BetlerStaticPromotionsRestManager
import app.consent.UserManager
import app.featureflags3.UserDataConfigProvider
import kotlin.time.Duration.Companion.minutes
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import promotion.available.StaticPromotion
import promotions.PromotionsUpdates

/**
 * Implements two interfaces that share the name PromotionsRepository; the import alias
 * PromotionsProvider tells them apart.
 */
class PromotionsRepository(
    val userManager: UserManager,
    val iCorePromotionsRepositoryMapper: ICorePromotionsMapper,
    val betlerPromotionsRepositoryMapper: PromotionMapper,
    val staticPromotionsRestManager: BetlerStaticPromotionsRestManager,
    val staticPromotionRepositoryMapper: BetlerStaticPromotionsMapper,
    configProvider: UserDataConfigProvider,
) : PromotionsProvider, promotions.PromotionsRepository {
    /**
     * Starts null; PromotionListUpdater replaces it with a new list instead of changing the old
     * one in place.
     */
    var promotions: List<Promotion>? = null

    /**
     * The same instance is a trigger of promotionsFlow and is also handed to promotionsUpdates
     * below.
     */
    val refreshRequests = com.bumptech.glide.c_2.N<Unit>()

    /**
     * PromotionListUpdater emits here after it replaces an entry, and promotionsFlow listens to it
     * as a second trigger.
     */
    val statusUpdates = com.bumptech.glide.c_2.N<Unit>()

    /**
     * PromotionsFlowCollector and updatePlayerPromotion each read only the first value of this
     * flow.
     */
    val configFlow = com.bumptech.glide.c_2.b0(
        app.content.mapping.v0_2.n(kotlinx.coroutines.rx3.d_2.a(kotlinx.coroutines.rx3.d_2.b(configProvider.config))),
        0L,
        3,
    )

    // Reloads promotions whenever a refresh request or a status update arrives.
    @Suppress("UNCHECKED_CAST")
    override val promotionsFlow = com.bumptech.glide.c_2.c0(
        app.content.mapping.A_2(
            app.content.mapping.v0_2.n(
                app.content.mapping.v0_2.C(
                    os.y_2(
                        CombinedFlow(
                            os.y_2(RefreshStartAction(2), refreshRequests),
                            os.y_2(StatusStartAction(2), statusUpdates),
                            PromotionsTriggerCombiner.DEFAULT,
                            3,
                        ),
                        PromotionsReloadAction(2),
                        4,
                    ),
                    PromotionsLoadAction(this, 1),
                ),
            ),
            FlowErrorHandler(3, 5),
            0,
        ),
    ) as Flow<List<Promotion>>

    @Suppress("UNCHECKED_CAST")
    override val staticPromotionsFlow = com.bumptech.glide.c_2.b0(
        MappedFlow(
            app.content.mapping.J_2(kotlinx.coroutines.rx3.d_2.a(kotlinx.coroutines.rx3.d_2.b(configProvider.config))),
            this,
            1,
        ),
        30.minutes.inWholeMilliseconds,
        2,
    ) as Flow<List<StaticPromotion>>

    override val promotionsUpdates = PromotionsUpdates(refreshRequests)

    /** The player-promotion update in the config's locale; the updated promotion replaces its match in the list. */
    override fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String): Flow<*> = flow {
        // A null config ends the flow with no emissions, so the caller gets an empty flow instead
        // of an error.
        val config = configFlow.first() ?: return@flow
        // A missing locale is sent as an empty string. This is the same call with MappedFlow kind
        // 2 as the kind 0 path of PromotionsSuspendLambda, which takes the config as an argument
        // instead of reading configFlow.
        emitAll(MappedFlow(userManager.updatePlayerPromotion(config.locale.orEmpty(), action, promotionId), this@PromotionsRepository, 2))
    }

    /** The legacy opt-in: the player's promotions it answers with become the list. */
    override fun optInPromotion(optInCode: String): Flow<*> = MappedFlow(userManager.optInPromotion(optInCode), this, 0)
}
