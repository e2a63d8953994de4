package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class MenuIconAccount(
        @SerialName("label")
        override val label: String?,
        @SerialName("notifications")
        val notifications: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?
    ) : EventPayload() {
        /**
         * Fills name, action, category and owner by position in the primary constructor, so
         * "Account Menu" becomes the action, not the name.
         */
        constructor(
            label: String? = null,
            notifications: String
        ) : this(label, notifications, "Menu_iconAccount", "Account Menu", "Interaction", "player_account_management")
    }

    @Serializable
    data class MultimediaContainerManipulation(
        @SerialName("content_type")
        val contentType: MultimediaContentType?,
        @SerialName("manipulation_type")
        val manipulationType: MultimediaManipulationType?,
        @SerialName("position")
        val position: MultimediaPosition?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, category and owner; action stays caller-supplied here, unlike
         * MenuIconAccount, and every argument may be left null.
         */
        constructor(
            contentType: MultimediaContentType? = null,
            manipulationType: MultimediaManipulationType? = null,
            position: MultimediaPosition? = null,
            action: String? = null,
            label: String? = null
        ) : this(contentType, manipulationType, position, "multimedia_container_manipulation", action, "clickstream", "stats", label)
    }

}
