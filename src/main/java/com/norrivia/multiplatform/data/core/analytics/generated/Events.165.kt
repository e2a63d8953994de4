package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every payload here serializes name, action, category, owner and label alongside its own fields.
 */
public object Events {
    // region EventPayloads

    /**
     * Verify identity event sent once registration is completed.
     *
     * event name: VerifyIdentity_CompletedRegistration
     */
    @Serializable
    public data class VerifyIdentityCompletedRegistration(
        @SerialName("darklyExpId")
        public val darklyExpId: String,
        @SerialName("kycStatus")
        public val kycStatus: String,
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

        /**
         * Callers give only the experiment id and KYC status; name, action, category, owner and
         * label are always these constants for this event.
         */
        public constructor(
            darklyExpId: String,
            kycStatus: String,
        ) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_CompletedRegistration",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Complete registration",
        )
    }

    /**
     * Player entered the verify identity flow.
     *
     * event name: VerifyIdentity_Entry
     */
    @Serializable
    public data class VerifyIdentityEntry(
        @SerialName("source")
        public val source: String,
        @SerialName("completedRegistration")
        public val completedRegistration: Boolean,
        @SerialName("darklyExpId")
        public val darklyExpId: String,
        @SerialName("kycStatus")
        public val kycStatus: String,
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

        /**
         * Only name and owner are fixed here; action, category and label default to null, so
         * unlike VerifyIdentityCompletedRegistration they are left out unless the caller passes
         * them. Arguments map by position onto the primary constructor, so owner must stay between
         * category and label.
         */
        public constructor(
            source: String,
            completedRegistration: Boolean,
            darklyExpId: String,
            kycStatus: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            source,
            completedRegistration,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_Entry",
            action,
            category,
            "player_account_management",
            label,
        )
    }

}
