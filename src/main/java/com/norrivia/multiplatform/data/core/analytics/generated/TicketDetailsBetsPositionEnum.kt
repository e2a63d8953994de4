/*
 * Ticket details positions from header through footer, each string value identical to its constant
 * name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class TicketDetailsBetsPositionEnum(val value: String) {
    TICKET_DETAILS_BETS_POSITION_UNSPECIFIED("TICKET_DETAILS_BETS_POSITION_UNSPECIFIED"),
    HEADER("HEADER"),
    BANNER("BANNER"),
    BODY("BODY"),
    FOOTER("FOOTER")
}
