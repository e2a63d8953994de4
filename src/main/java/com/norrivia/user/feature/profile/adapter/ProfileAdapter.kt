package com.norrivia.user.feature.profile.adapter

/**
 * Only holds the profile list's view types: user image, info rows and the social banner and edit
 * rows.
 */
internal class ProfileAdapter {

    enum class ViewType : core.list.ViewType {
        PROFILE_USER_IMAGE,
        PROFILE_INFO,
        PROFILE_SOCIAL_BANNER,
        PROFILE_SOCIAL_EDIT,
    }
}
