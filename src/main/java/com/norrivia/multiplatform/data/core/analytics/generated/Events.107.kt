package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the serialized key, so renaming a Kotlin property leaves the output
 * unchanged, while editing a SerialName changes what consumers receive.
 */
object Events {
    /**
     * The primary constructor carries every field so serialization can restore all of them;
     * callers use the secondary constructor, which pins the fixed values.
     */
    @Serializable
    data class MyMessageOpen(
        @SerialName("label")
        override val label: String?,
        @SerialName("xpMessageType")
        val xpMessageType: String,
        @SerialName("deepLink")
        val deepLink: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            label: String? = null,
            xpMessageType: String,
            deepLink: String,
        ) : this(label, xpMessageType, deepLink, "MyMessage_Open", "0pen", "My Messages", "bonus_and_comms")
    }

    /**
     * Keys here are snake_case, unlike MyMessageOpen's camelCase; action and label default to
     * null.
     */
    @Serializable
    data class Notification(
        @SerialName("notification_type")
        val notificationType: NotificationType,
        @SerialName("push_id")
        val pushId: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner
        constructor(
            notificationType: NotificationType,
            pushId: String,
            action: String? = null,
            label: String? = null,
        ) : this(notificationType, pushId, "notification", action, "clickstream", "app-core", label)
    }
}
