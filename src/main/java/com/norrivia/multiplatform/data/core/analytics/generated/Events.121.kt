package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class OnboardingApproval(
        val approval: Boolean,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set approval, action and label; name, category and owner are fixed here.
         * Deserialization uses the primary constructor, so stored values are kept as they are.
         */
        constructor(
            approval: Boolean,
            action: String? = null,
            label: String? = null,
        ) : this(approval, "onboarding_approval", action, "clickstream", "player_account_management", label)
    }

    @Serializable
    data class OpenResendEmailPage(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only label is left to the caller; the other four fields are fixed.
         */
        constructor(
            label: String? = null,
        ) : this("OpenResendEmailPage", "Activate", "Registration", "player_account_management", label)
    }

}
