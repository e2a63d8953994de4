package app.coupon

import app.content.mapping.ResponseMappingCollector
import app.integration.DarkThemeChecker
import app.network.ApiConfigProvider
import app.wiki.presentation.WikiMapperHolder
import app.wiki.presentation.WikiScreenMapper
import app.wiki.presentation.WikiUiState
import app.wiki.session.WikiScreenContentSession
import app.wiki.ThemedLocalizationProvider
import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiPageUseCase
import com.norrivia.wiki.feature.model.WikiArgsData
import coupon.CouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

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

    /**
     * The page's state for each wiki config: the content session (the config's site URL as the web base; the args
     * name no URL that opens outside) goes through the page step (ResponseMappingCollector 4), which loads the
     * args' page through [getWikiPageUseCase].
     */
    @Suppress("UNCHECKED_CAST")
    fun observePage(): Flow<WikiUiState> = flow {
        val holder = WikiMapperHolder(
            WikiScreenMapper(localizationProvider.localizationManager, localizationProvider.themeProvider as DarkThemeChecker),
            getWikiPageUseCase,
            args,
        )
        apiConfigProvider.observeConfig()
            .map { WikiScreenContentSession(it.siteUrl, emptyList()) }
            .collect(ResponseMappingCollector(this as FlowCollector<Any?>, holder, 4))
    }
}
