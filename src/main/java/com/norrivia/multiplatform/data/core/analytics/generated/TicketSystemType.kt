/*
 * Separates system tickets from normal ones; value strings copy constant names.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class TicketSystemType(val value: String) {
    TICKET_SYSTEM_TYPE_UNSPECIFIED("TICKET_SYSTEM_TYPE_UNSPECIFIED"),
    SYSTEM("SYSTEM"),
    NORMAL("NORMAL")
}
