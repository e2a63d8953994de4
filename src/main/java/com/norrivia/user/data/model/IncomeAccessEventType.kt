package com.norrivia.user.data.model

/**
 * Affiliate (Income Access) event sent once per install and once per registration.
 */
enum class IncomeAccessEventType {
    INSTALLATION,
    REGISTRATION,
}
