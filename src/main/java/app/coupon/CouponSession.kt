package app.coupon

import app.network.ApiConfigProvider
import app.wiki.ThemedLocalizationProvider
import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiPageUseCase
import com.norrivia.wiki.feature.model.WikiArgsData
import coupon.CouponAction

/**
 * The wiki screen's (app.wiki.CouponScope) session, built by its Koin definition (app.di.definitions3.DefinitionFactory)
 * from the screen's args. It is the coupon screen session (coupon.CouponSession) that BoundReferenceInvoker case 23
 * hands the screen's actions to: it keeps them, in order, in [actions] (no action type implements CouponAction yet).
 */
class CouponSession(
    val args: WikiArgsData,
    val localizationProvider: ThemedLocalizationProvider,
    val getWikiPageUseCase: GetWikiPageUseCase,
    val apiConfigProvider: ApiConfigProvider,
) : coupon.CouponSession {

    val actions: MutableList<CouponAction> = mutableListOf()

    override fun handle(action: CouponAction) {
        actions.add(action)
    }
}
