package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class VerifyIdentitySelectDocument(
        val type: String,
        val completedRegistration: Boolean,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Fills the five EventPayload fields with fixed values, so callers pass only event data.
         * Serialization uses the primary constructor, so all nine fields are written and read
         * back.
         */
        constructor(
            type: String,
            completedRegistration: Boolean,
            darklyExpId: String,
            kycStatus: String
        ) : this(
            type,
            completedRegistration,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_SelectDocument",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card"
        )
    }

    @Serializable
    data class VerifyIdentitySubmitted(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Shares action, category, owner and label with VerifyIdentitySelectDocument; only name
         * tells the two events apart.
         */
        constructor(
            darklyExpId: String,
            kycStatus: String
        ) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_Submitted",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card"
        )
    }

}
