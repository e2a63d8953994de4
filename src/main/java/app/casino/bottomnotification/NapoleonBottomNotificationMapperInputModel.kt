/*
 * Pairs a bottom notification type with the game details config it is mapped alongside.
 */
package app.casino.bottomnotification

import casino.GameDetailsParams
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationType

data class NapoleonBottomNotificationMapperInputModel(
    val type: NapoleonBottomNotificationType,
    val config: GameDetailsParams
)
