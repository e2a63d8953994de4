package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class ContentLander(
        @SerialName("acquisition_params")
        val acquisitionParams: AcquistionParams?,
        @SerialName("content_lander_type")
        val contentLanderType: ContentLanderType?,
        @SerialName("content_lander_hash")
        val contentLanderHash: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * This overload fixes name to "content_lander", category to "clickstream" and owner to
         * "content", so callers cannot mismatch them; the primary constructor lists every field
         * for the serializer.
         */
        constructor(
            acquisitionParams: AcquistionParams? = null,
            contentLanderType: ContentLanderType? = null,
            contentLanderHash: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            acquisitionParams,
            contentLanderType,
            contentLanderHash,
            "content_lander",
            action,
            "clickstream",
            "content",
            label
        )
    }

    @Serializable
    data class ContentLanderTransition(
        @SerialName("content_lander_hash")
        val contentLanderHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Same fixed category and owner as ContentLander with name "content_lander_transition";
         * here the hash is required, not nullable.
         */
        constructor(
            contentLanderHash: String,
            action: String? = null,
            label: String? = null
        ) : this(contentLanderHash, "content_lander_transition", action, "clickstream", "content", label)
    }

}
