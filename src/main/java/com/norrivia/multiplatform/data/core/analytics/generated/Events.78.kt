package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// The JackpotLogo and JackpotTotal event payloads, which carry the jackpot game category,
// darkly experiment id and the standard event fields.
object Events {
    /**
     * Serialization goes through the primary constructor, so the fixed strings are written as
     * fields too.
     */
    @Serializable
    data class JackpotLogo(
        val gameCategory: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixed values bind by position: name, action, category, owner, then label. Reordering the
         * primary constructor's fields silently swaps them.
         */
        constructor(gameCategory: String, darklyExpId: String? = null) : this(
            gameCategory,
            darklyExpId,
            "Jackpot_Logo",
            "Jackpot Logo",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }

    @Serializable
    data class JackpotTotal(
        val gameCategory: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same positional order as JackpotLogo, so both events always share category, owner and
         * label.
         */
        constructor(gameCategory: String, darklyExpId: String? = null) : this(
            gameCategory,
            darklyExpId,
            "Jackpot_Total",
            "Jackpot Total",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }

}
