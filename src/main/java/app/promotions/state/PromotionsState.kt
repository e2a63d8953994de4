package app.promotions.state

import com.norrivia.user.data.promotions.data.model.ApiStaticPromotion
import promotion.available.StaticPromotion

/**
 * Maps the promotions server's static (CMS) bonuses and promotions to the cards the promotions hub
 * shows (PromotionFlowCollector mode 1). A promotion without title or link is left out. A link the
 * server gives relative to the website is opened on the front end, in the config's locale when it
 * has one; an absolute link stays as it is. The repository names it BetlerStaticPromotionsMapper; the
 * Java frame of PromotionFlowCollector keeps it under this name.
 */
class PromotionsState {

    fun mapToPromotions(
        promotions: List<ApiStaticPromotion>,
        frontendEndpoint: String?,
        locale: String?,
    ): List<StaticPromotion> = promotions.mapNotNull { promotion ->
        val title = promotion.title ?: return@mapNotNull null
        val url = promotion.url ?: return@mapNotNull null
        StaticPromotion(
            title = title,
            description = null,
            imageUrl = promotion.imageUrl,
            url = resolveUrl(url, frontendEndpoint, locale),
        )
    }

    private fun resolveUrl(url: String, frontendEndpoint: String?, locale: String?): String {
        if (url.startsWith("http://") || url.startsWith("https://") || frontendEndpoint.isNullOrBlank()) return url
        val localePath = if (locale.isNullOrBlank()) "" else "/$locale"
        return frontendEndpoint.trimEnd('/') + localePath + "/" + url.trimStart('/')
    }
}
