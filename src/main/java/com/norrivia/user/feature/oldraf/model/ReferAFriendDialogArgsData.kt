package com.norrivia.user.feature.oldraf.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The refer-a-friend invite dialog's arguments: the inviting user, the referral code and profile
 * the invitation link is built from, and whether the referral is paid.
 */
@Parcelize
data class ReferAFriendDialogArgsData(
    val userId: String,
    val referralCode: String?,
    val username: String?,
    val profileUrl: String?,
    val isPaid: Boolean,
) : Parcelable
