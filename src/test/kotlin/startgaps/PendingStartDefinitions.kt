package startgaps

import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.coroutines.flow.emptyFlow
import notifications4.NotificationSettings
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import promotions.PromotionsRepository
import promotions.PromotionsUpdates
import promotion.available.StaticPromotion

/**
 * Nothing implements `promotions.PromotionsRepository` or `notifications4.NotificationSettings` yet (the lead's part of
 * the start), so the user stack (`UserDataRefresher`, hence `UserStateProvider`, `AnalyticsManager`) and the inbox count
 * do not resolve. Until they do, screens built from the graph get these: no promotions, no updates, an empty settings
 * store. Drop this file once the start declares both.
 */
fun loadPendingStartDefinitions() = loadKoinModules(module {
    single<PromotionsRepository> {
        object : PromotionsRepository {
            override val promotionsUpdates = PromotionsUpdates()
            override val promotionsFlow = emptyFlow<List<Promotion>>()
            override val staticPromotionsFlow = emptyFlow<List<StaticPromotion>>()
            override fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String) = emptyFlow<Unit>()
            override fun optInPromotion(optInCode: String) = emptyFlow<Unit>()
        }
    }
    single<NotificationSettings> { object : NotificationSettings {} }
})
