package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class KYCAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this constructor, which fixes name to "KYC_Attempt" and owner; only the
         * primary constructor, used by serialization, can set them to other values.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ): this(
            name = "KYC_Attempt",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class KYCComplete(
        val applicationId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name and owner as KYCAttempt does; applicationId is the one required argument.
         */
        constructor(
            applicationId: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ): this(
            applicationId = applicationId,
            name = "KYC_Complete",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label
        )
    }
}
