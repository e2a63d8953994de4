package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Identity-verification event payloads; the short constructors fill in the default event metadata.
object Events {
    /**
     * Decoding goes through the primary constructor, so a decoded event keeps whatever metadata
     * its input carried rather than these defaults.
     */
    @Serializable
    data class VerifyIdentityImageUploadSecondStepStarted(
        val type: String,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only these three values vary; the fixed metadata strings are primary-constructor
         * properties, so they are serialized with every payload.
         */
        constructor(type: String, darklyExpId: String, kycStatus: String) : this(
            type,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ImageUploadSecondStepStarted",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }

    @Serializable
    data class VerifyIdentityIntro(
        val completedRegistration: Boolean,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Uses the same action, category, owner and label as the second-step event; only the name
         * differs.
         */
        constructor(completedRegistration: Boolean, darklyExpId: String, kycStatus: String) : this(
            completedRegistration,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_Intro",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }
}
