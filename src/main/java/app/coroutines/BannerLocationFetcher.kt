/*
 * Turns a BannerLocation into a remote request key, fetches that key's banners and wraps the
 * result in a StateHolder. BannerRepository passes its invoke to FlowCache as the fetch step.
 */
package app.coroutines

import app.banner.model2.ApiBanner
import app.coroutine.BannerRemoteSourceImpl
import com.norrivia.banner.domain.model.BannerLocation
import state.StateHolder

internal class BannerLocationFetcher(private val repository: BannerRepository) {
    suspend operator fun invoke(bannerLocation: BannerLocation): StateHolder<ApiBanner> {
        val remote = repository.remoteSource
        // Key under which the banners of each location are fetched
        val key = when (bannerLocation) {
            BannerLocation.SPORT_HOME -> "sportsBannersV2"
            BannerLocation.GAMES_HOME -> "gamesV2"
            BannerLocation.DICE_HOME -> "diceV2"
            else -> throw NoWhenBranchMatchedException()
        }
        val result = (remote as BannerRemoteSourceImpl).fetchBanners(key)
        return StateHolder(2, result)
    }
}
