package com.norrivia.user.feature.oldraf.model

/**
 * Which refer-a-friend programme the market runs.
 */
enum class ReferAFriendGlobalType {
    NONE,
    FREE,
    PAID,
    MIX
}
