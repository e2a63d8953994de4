package com.norrivia.user.data.rest.model

/**
 * The period a responsible-gaming limit runs over.
 */
enum class LimitTimeType {
    DAY,
    WEEK,
    MONTH
}
