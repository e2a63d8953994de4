package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialization writes and reads through the primary constructor, so a decoded payload keeps
     * whichever name, action, category, owner and label were encoded, not the fixed ones.
     */
    @Serializable
    data class VerifyIdentityImageUpload(
        val type: String,
        val method: String,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category, owner and label of this event.
        constructor(
            type: String,
            method: String,
            darklyExpId: String,
            kycStatus: String,
        ) : this(
            type,
            method,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ImageUpload",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }

    /**
     * Unlike the image-upload event, only name and owner are fixed here, so action, category and
     * label stay null unless the caller passes them. Calling the primary constructor directly can
     * also override the fixed name.
     */
    @Serializable
    data class VerifyIdentityExit(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name and owner of this event.
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("VerifyIdentity_Exit", action, category, "player_account_management", label)
    }
}
