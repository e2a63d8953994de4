package com.norrivia.user.data.promotions.data.model

/**
 * An iCore promotion as the API sends it; only its aggregated bonus status is read so far (the
 * promotion status mapping in SwitchFunction0).
 */
class ApiICorePromotion {

    /** The promotion's bonuses taken together; UNKNOWN for a value the app does not know. */
    enum class ICoreAggregatedBonusStatus {
        ACTIVE,
        COMPLETED,
        CLOSED,
        EXPIRED,
        UNKNOWN,
    }
}
