package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public object Events {
    /**
     * The primary constructor accepts any name, action, category and owner. Only the secondary one
     * guarantees the fixed values, and a deserialized payload keeps whatever the input carried.
     */
    @Serializable
    public data class ResendActivationEmail public constructor(
        @SerialName("email")
        public val email: String,
        @SerialName("errors")
        public val errors: String,
        @SerialName("hasExpiredLink")
        public val hasExpiredLink: Boolean,
        @SerialName("name")
        public override val name: String,
        @SerialName("action")
        public override val action: String?,
        @SerialName("category")
        public override val category: String?,
        @SerialName("owner")
        public override val owner: String?,
        @SerialName("label")
        public override val label: String?
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(
            email: String,
            errors: String,
            hasExpiredLink: Boolean,
            label: String? = null
        ) : this(
            email = email,
            errors = errors,
            hasExpiredLink = hasExpiredLink,
            name = "ResendActivationEmail",
            action = "Activate",
            category = "Registration",
            owner = "player_account_management",
            label = label
        )
    }

    /**
     * Wire keys here are snake_case, unlike ResendActivationEmail, and only the SerialName strings
     * set them, so renaming searchTerm or searchType leaves the payload unchanged. Unlike that
     * event, action is left to the caller and defaults to null.
     */
    @Serializable
    public data class SearchQuerySent public constructor(
        @SerialName("search_term")
        public val searchTerm: String,
        @SerialName("search_type")
        public val searchType: SearchType,
        @SerialName("name")
        public override val name: String,
        @SerialName("action")
        public override val action: String?,
        @SerialName("category")
        public override val category: String?,
        @SerialName("owner")
        public override val owner: String?,
        @SerialName("label")
        public override val label: String?
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        public constructor(
            searchTerm: String,
            searchType: SearchType,
            action: String? = null,
            label: String? = null
        ) : this(
            searchTerm = searchTerm,
            searchType = searchType,
            name = "search_query_sent",
            action = action,
            category = "clickstream",
            owner = "app-core",
            label = label
        )
    }
}
