package com.norrivia.core.analytics.source

import serialization.SerialValue

/**
 * Capitalised serial strings; "Prepared" also appears on Type.PREPARED.
 */
enum class TicketDetailsOpenSource {
    @SerialValue("Active")
    ACTIVE,

    @SerialValue("Resulted")
    RESULTED,

    @SerialValue("Prepared")
    PREPARED,
}
