package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Namespace that groups the event payload classes.
 */
object Events {

    /**
     * The primary constructor takes name, action, category and owner as properties, so
     * serialization writes them and decoding restores the stored values instead of the fixed ones.
     * The secondary constructor needs a different parameter list to stay callable.
     */
    @Serializable
    data class JalvedorPayinSuccessfulOnline(
        override val label: String?,
        val darklyExpId: String?,
        val stake: Int,
        val jalvedorType: String,
        val method: String,
        val numberOfBets: Int,
        val ticketId: String,
        val bonusName: String?,
        val marketName: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?
    ) : EventPayload() {

        // Fills in the fixed event name, action, category and owner
        constructor(
            label: String? = null,
            darklyExpId: String? = null,
            stake: Int,
            jalvedorType: String,
            method: String,
            numberOfBets: Int,
            ticketId: String,
            bonusName: String? = null,
            marketName: String? = null
        ) : this(
            label,
            darklyExpId,
            stake,
            jalvedorType,
            method,
            numberOfBets,
            ticketId,
            bonusName,
            marketName,
            "Jalvedor_Payin_Successful_Online",
            "CreateTicket",
            "Betting",
            "postbet"
        )
    }
}
