package promotion.card

import analytics.AnalyticsDaos
import app.banner.model.GuestBannerMapper
import home.HomeGuestBannerUiState
import com.norrivia.games.database.NorriviaDatabase_Impl

/**
 * Builds a value for its owner on first use (passed to lazy() or invoked directly); the kind picks
 * what is built. Kind 29: the analytics DAOs of a NorriviaDatabase_Impl. Kind 26: the home guest
 * banner of a GuestBannerMapper, labels localized. Kind 22 (SseStreamClient) belongs to a caller not
 * yet in the build.
 */
class ServiceSupplier(
    val kind: Int,
    val owner: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            29 -> AnalyticsDaos(owner as NorriviaDatabase_Impl)
            26 -> (owner as GuestBannerMapper).let {
                HomeGuestBannerUiState(
                    actionLabel = it.localized("label_home_guest_banner_action"),
                    titleLabel = it.localized("label_home_guest_banner_title"),
                )
            }
            else -> throw IllegalArgumentException("ServiceSupplier kind $kind")
        }
    }
}
