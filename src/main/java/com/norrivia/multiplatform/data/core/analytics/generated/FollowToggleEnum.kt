/*
 * Names follow, unfollow or unspecified, with value matching each constant name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class FollowToggleEnum(val value: String) {
    FOLLOW_TOGGLE_UNSPECIFIED("FOLLOW_TOGGLE_UNSPECIFIED"),
    FOLLOW("FOLLOW"),
    UNFOLLOW("UNFOLLOW");
}
