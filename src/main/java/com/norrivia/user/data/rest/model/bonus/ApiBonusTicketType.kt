package com.norrivia.user.data.rest.model.bonus

/**
 * The bet slip a sports bonus may be played on.
 */
enum class ApiBonusTicketType {
    SINGLE,
    MULTIPLE,
}
