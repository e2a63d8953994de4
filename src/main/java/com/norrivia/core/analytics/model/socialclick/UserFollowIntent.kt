/*
 * Three plain constants, the last being UNRECOGNIZED, with no @SerialName mappings.
 */
package com.norrivia.core.analytics.model.socialclick

enum class UserFollowIntent {

    FOLLOW,

    UNFOLLOW,

    UNRECOGNIZED,
}
