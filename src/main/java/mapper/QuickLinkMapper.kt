package mapper

import app.time.toTimestamp
import com.norrivia.core.link.parseDeepLinkData
import com.norrivia.quicklink.data.model.ApiQuickLinks
import com.norrivia.quicklink.domain.model.QuickLinkLocation
import quicklink2.QuickLink

/** Maps a quick-link placement to the location the quick-links request names, and the answer to quick links. */
class QuickLinkMapper {

    fun QuickLinkLocation.mapToRequest(): String = when (this) {
        QuickLinkLocation.GAMES_HOME -> "gamesV2"
        QuickLinkLocation.DICE_HOME -> "diceV2"
    }

    /** Quick links without an id are skipped; the deep link is parsed, as the banners' are, only when present. */
    fun ApiQuickLinks.mapToQuickLinks(): List<QuickLink> = quickLinks.orEmpty().mapNotNull { item ->
        item.id?.let { id ->
            QuickLink(
                id, item.name, item.titleLocalisationKey, item.imageUrl, item.backgroundImageUrl, item.minAppVersion,
                item.validFrom?.toTimestamp(), item.validTo?.toTimestamp(), item.deepLink,
                item.deepLink?.let(::parseDeepLinkData), item.isVisible, item.deepLink,
            )
        }
    }
}
