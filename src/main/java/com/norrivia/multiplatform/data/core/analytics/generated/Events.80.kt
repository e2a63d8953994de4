package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class KYCIntent(
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Fixes name to "KYC_Intent" and owner to "player_account_management", so callers supply
         * only status and the optional fields.
         */
        constructor(
            status: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(status, "KYC_Intent", action, category, "player_account_management", label)
    }

    @Serializable
    data class QuaveRaCategoryClick(
        val quaveRaCategory: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Also fixes action, with owner set to "-"; the primary constructor, which serialization
         * uses, still accepts any values.
         */
        constructor(
            quaveRaCategory: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            quaveRaCategory,
            "Live_Casino_Category_Click",
            "Click on live casino category",
            category,
            "-",
            label,
        )
    }
}
