package app.casino.bottomnotification

import app.functions.GameDetailsParams
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationType

/**
 * Mapping input: the notification type plus the game details config.
 */
data class NapoleonBottomNotificationMapperInputModel(
    val type: NapoleonBottomNotificationType,
    val config: GameDetailsParams
)
