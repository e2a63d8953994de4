/*
 * Three constants with capitalized @SerialName strings; PREPARED encodes as "Prepared", as in
 * Type.
 */
package com.norrivia.core.analytics.source

import kotlinx.serialization.SerialName

enum class TicketDetailsOpenSource {
    @SerialName("Active")
    ACTIVE,

    @SerialName("Resulted")
    RESULTED,

    @SerialName("Prepared")
    PREPARED,
}
