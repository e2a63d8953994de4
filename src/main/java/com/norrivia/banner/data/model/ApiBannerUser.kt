package com.norrivia.banner.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Which users the banner API says a banner is for. */
@Serializable
enum class ApiBannerUser {
    ALL_USERS,
    LOGGED_IN,
    LOGGED_OUT;

    companion object {
        /** The enum's serializer, as the banner model's cached serializer is built (ProviderFunction). */
        fun createSerializer(): KSerializer<ApiBannerUser> = serializer()
    }
}
