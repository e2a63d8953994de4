package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * The SerialName on sMS keeps the JSON key as "SMS"; without it the key would be "sMS".
     * Serialization uses the primary constructor, so decoded name, action, category and owner keep
     * the values read.
     */
    @Serializable
    data class PrivacySettings(
        val activation: Boolean,
        val email: String,
        @SerialName("myMessage") val myMessage: String,
        @SerialName("SMS") val sMS: String,
        val phone: String,
        val whatsapp: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        constructor(
            activation: Boolean,
            email: String,
            myMessage: String,
            sMS: String,
            phone: String,
            whatsapp: String,
            label: String? = null
        ) : this(
            activation,
            email,
            myMessage,
            sMS,
            phone,
            whatsapp,
            "Privacy_Settings",
            "Activation",
            "Privacy Setting",
            "bonus_and_comms",
            label
        )
    }
}
