package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    @Serializable

    public data class Pageview(

        @SerialName("sport")

        public val sport: String,

        @SerialName("country")

        public val country: String,

        @SerialName("status")

        public val status: String,

        @SerialName("match_type")

        public val matchType: String,

        @SerialName("tournament")

        public val tournament: String,

        @SerialName("match_id")

        public val matchId: String,

        override val name: String,

        override val action: String?,

        override val category: String?,

        override val owner: String?,

        override val label: String?,

        ) : EventPayload() {
        /**
         * Pins name to "pageview" and owner to "web_core", so callers pass only the match fields.
         * Action, category and label default to null; deserialization still goes through the
         * primary constructor.
         */
        public constructor(

            sport: String,

            country: String,

            status: String,

            matchType: String,

            tournament: String,

            matchId: String,

            action: String? = null,

            category: String? = null,

            label: String? = null, ) : this(

            sport,

            country,

            status,

            matchType,

            tournament,

            matchId,

            "pageview",

            action,

            category,

            "web_core",

            label,

                    )

    }

    @Serializable

    public data class PhoneVerified(

        override val name: String,

        override val action: String?,

        override val category: String?,

        override val owner: String?,

        override val label: String?,

        ) : EventPayload() {
        /**
         * Fixes every field except label: name "Phone_Verified", action "Verify Phone", category
         * "Account" and owner "-".
         */
        public constructor(label: String? = null) : this(

            "Phone_Verified",

            "Verify Phone",

            "Account",

            "-",

            label,

                    )
    }
}
