package com.norrivia.core.link

/** What the deep-link router asks of a link before opening it. */
object DeepLinkDataChecks {

    /** Links into the user's own account (profile screens, refer-a-friend) open only once the user (guest or not) is known. */
    @JvmStatic
    fun requiresUserState(data: DeepLinkData): Boolean =
        data is UserProfileDeepLinkData || data is ReferFriendDeepLinkData
}
