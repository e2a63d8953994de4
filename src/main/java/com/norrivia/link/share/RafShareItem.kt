package com.norrivia.link.share

import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType

/** A refer-a-friend invite to share: the inviting user, the referral code and the kind of referral (paid or free). */
data class RafShareItem(
    val userId: String,
    val referralCode: String?,
    val username: String?,
    val profileUrl: String?,
    val type: ReferAFriendGlobalType,
) : ShareItemData
