package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Identity-verification event payloads for the finish and upload-additional taps.
// The short constructors fill in the fixed event name, action, category, owner and label.
object Events {
    /**
     * All seven properties are primary-constructor vals, so the fixed values supplied by the short
     * constructor are serialized too.
     */
    @Serializable
    data class VerifyIdentityClickedFinish(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the event name differs from the upload-additional event; the action, category,
         * owner and label match it.
         */
        constructor(darklyExpId: String, kycStatus: String) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ClickedFinish",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }

    @Serializable
    data class VerifyIdentityClickedUploadAdditional(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the name differs from the finish event; the other four fixed values match it.
         */
        constructor(darklyExpId: String, kycStatus: String) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ClickedUploadAdditional",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }
}
