package com.norrivia.banner.data.model

/** Which users the banner API says a banner is for. */
enum class ApiBannerUser {
    ALL_USERS,
    LOGGED_IN,
    LOGGED_OUT,
}
