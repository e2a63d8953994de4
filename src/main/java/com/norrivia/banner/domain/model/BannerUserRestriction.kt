package com.norrivia.banner.domain.model

/** Which users a banner is shown to. */
enum class BannerUserRestriction {
    ALL_USERS,
    ONLY_LOGGED_IN,
    ONLY_GUEST,
}
