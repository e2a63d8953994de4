/*
 * Names four events as plain enum constants, with no data or behaviour.
 */
package com.norrivia.vendor.review

enum class InAppReviewEvent {
    SUCCESS_WITHDRAWAL,
    ONLINE_TICKET_SUBMIT,
    PREPARE_TICKET_SUBMIT,
    WIN_TICKET_OPEN,
}
