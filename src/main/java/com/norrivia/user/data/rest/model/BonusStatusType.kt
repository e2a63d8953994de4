package com.norrivia.user.data.rest.model

/** A player bonus's status as the user server sends it (app.bonus5.BonusEnumMappings switches on it). */
enum class BonusStatusType {
    ACTIVE,
    PENDING,
    WAITING,
    REDEEMED,
    AWARDED_EXTERNAL,
    DECLINED,
    EXPIRED,
    LOST,
}
