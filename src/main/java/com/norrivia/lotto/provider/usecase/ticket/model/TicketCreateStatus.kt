/*
 * The states of a ticket creation: prepared, success, failure or other.
 */
package com.norrivia.lotto.provider.usecase.ticket.model

enum class TicketCreateStatus {
    PREPARED,
    SUCCESS,
    FAILURE,
    OTHER,
}
