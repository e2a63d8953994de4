package app.coupon

import app.network.ApiConfigProvider
import app.wiki.ThemedLocalizationProvider
import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiPageUseCase
import com.norrivia.wiki.feature.model.WikiArgsData

/**
 * The wiki screen's (app.wiki.CouponScope) session, built by its Koin definition (app.di.definitions3.DefinitionFactory)
 * from the screen's args; nothing reads a member of it yet.
 */
class CouponSession(
    val args: WikiArgsData,
    val localizationProvider: ThemedLocalizationProvider,
    val getWikiPageUseCase: GetWikiPageUseCase,
    val apiConfigProvider: ApiConfigProvider,
)
