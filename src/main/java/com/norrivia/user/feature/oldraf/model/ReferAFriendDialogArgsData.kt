package com.norrivia.user.feature.oldraf.model

import android.os.Parcelable
import java.text.NumberFormat
import kotlinx.parcelize.Parcelize

/**
 * The refer-a-friend invite dialog's arguments: the inviting user, the referral code and profile
 * the invitation link is built from, and whether the referral is paid; the dialog's title value,
 * the reward kind and global setting its type resolves from, and the two cash rewards with the
 * money format and currency they are shown in.
 */
@Parcelize
data class ReferAFriendDialogArgsData(
    val userId: String,
    val referralCode: String?,
    val username: String?,
    val profileUrl: String?,
    val isPaid: Boolean,
    val titleValue: String?,
    val rewardKind: ReferAFriendGlobalType,
    val globalSetting: Boolean?,
    val numberFormat: NumberFormat,
    val currency: String,
    val refereeCashReward: Double?,
    val referrerCashReward: Double?,
) : Parcelable
