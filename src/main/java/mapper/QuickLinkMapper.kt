package mapper

import com.norrivia.quicklink.domain.model.QuickLinkLocation

/** Maps a quick-link placement to the location the quick-links request names. */
class QuickLinkMapper {

    fun QuickLinkLocation.mapToRequest(): String = when (this) {
        QuickLinkLocation.GAMES_HOME -> "gamesV2"
        QuickLinkLocation.DICE_HOME -> "diceV2"
    }
}
