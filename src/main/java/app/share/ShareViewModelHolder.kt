package app.share

import app.casino.config.CasinoApiConfig
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.link.share.GameShareItem
import referral.ReferralRepository

/**
 * Wraps a ReferralRepository, exposed as shareManager.
 */
class ShareViewModelHolder(
    val shareManager: ReferralRepository,
)
{
    /**
     * Shares the launched game: hands its share data (the game, its name and the play mode) to the share manager,
     * which builds the link and opens the share chooser. The launch game screen asks again when its config changes.
     */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(launchGameArgs: LaunchGameArgsData, config: CasinoApiConfig) {
        shareManager.updateShareData(
            GameShareItem(launchGameArgs.isRealPlay, launchGameArgs.gameId, launchGameArgs.gameName, null, null)
        )
    }
}
