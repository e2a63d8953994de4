package bottomnotification

import casinoconfig.CasinoConfig
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationType

/** Which bottom notification to build, with the casino config its image comes from once read. */
data class NotificationInput(
    val type: NapoleonBottomNotificationType,
    val config: CasinoConfig? = null,
)
