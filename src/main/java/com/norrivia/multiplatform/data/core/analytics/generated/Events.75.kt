package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * Fields serialize under their Kotlin names, unlike the capitalised keys in HomeQuickLinkOpen.
     */
    @Serializable
    data class HomeQuickLink(
        val quickLinkName: String,
        val platform: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, action, category and owner, so label is the only field callers may omit.
         */
        constructor(
            quickLinkName: String,
            platform: String,
            label: String? = null,
        ) : this(quickLinkName, platform, "Home_Quick_Link", "Home Quick Link", "Gaming", "-", label)
    }

    /**
     * Analytics event for home quick link open
     */
    @Serializable
    data class HomeQuickLinkOpen(
        @SerialName("LocalisationKey")
        val localisationKey: String,
        @SerialName("DeepLink")
        val deepLink: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Name and owner are pinned here, while action, category and label default to null, so
         * callers supply only the two link fields.
         */
        constructor(
            localisationKey: String,
            deepLink: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(localisationKey, deepLink, "Home_Quick_Link_Open", action, category, "app-core", label)
    }

}
