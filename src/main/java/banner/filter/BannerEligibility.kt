package banner.filter

import banner.BannerConfig
import banner.BannerUser
import banner2.Banner
import com.norrivia.banner.domain.model.BannerUserRestriction
import com.norrivia.core.link.JalvedorDeepLinkData
import com.norrivia.core.link.ReferFriendDeepLinkData
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The banners [user] may see under [config], in their order: the eligibility rule of DispatchingSuspendLambda kind 0
 * (not compiled, for its other kinds) on banner2.Banner's fields. A banner passes when the app's version is within
 * [Banner.minVersion] (inclusive) and [Banner.maxVersion] (exclusive), compared part by part as numbers, now is after
 * [Banner.validFrom] and before [Banner.validTo] (a missing date leaves that side open), its link is allowed (a bet slip
 * must hold bets, a refer-a-friend link needs refer-a-friend on and a restriction other than ONLY_GUEST) and its user
 * restriction is ALL_USERS, ONLY_GUEST for a guest or ONLY_LOGGED_IN for a logged-in user.
 */
fun eligibleBanners(banners: List<Banner>, config: BannerConfig, user: BannerUser): List<Banner> {
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    return banners.filter { banner ->
        val minVersion = banner.minVersion
        val maxVersion = banner.maxVersion
        val deepLink = banner.deepLinkData
        val restriction = banner.userRestriction
        (minVersion == null || compareAppVersions("4.7.1", minVersion) >= 0) &&
            (maxVersion == null || compareAppVersions("4.7.1", maxVersion) < 0) &&
            (banner.validFrom?.let { it < now } ?: true) && (banner.validTo?.let { it > now } ?: true) &&
            (if (deepLink is JalvedorDeepLinkData) {
                deepLink.bets.isNotEmpty()
            } else {
                deepLink !is ReferFriendDeepLinkData ||
                    restriction != BannerUserRestriction.ONLY_GUEST && config.isRafEnabled
            }) &&
            (restriction == BannerUserRestriction.ALL_USERS ||
                (user.isGuest && restriction == BannerUserRestriction.ONLY_GUEST) ||
                (!user.isGuest && restriction == BannerUserRestriction.ONLY_LOGGED_IN))
    }
}

// Compares dotted versions part by part as numbers; a missing part counts as 0.
internal fun compareAppVersions(a: String, b: String): Int {
    val left = a.split(".")
    val right = b.split(".")
    for (i in 0 until maxOf(left.size, right.size)) {
        val l = (left.getOrNull(i) ?: "0").toIntOrNull()
        val r = (right.getOrNull(i) ?: "0").toIntOrNull()
        if (l == null || r == null) return a.compareTo(b)
        if (l != r) return l.compareTo(r)
    }
    return 0
}
