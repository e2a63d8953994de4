package com.norrivia.user.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A betshop where cash can be withdrawn, as the user server lists it (coordinates, hours and
 * the active flag come as text).
 */
@Parcelize
data class WithdrawObnetia(
    val id: String?,
    val name: String?,
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val openingTime: String?,
    val closingTime: String?,
    val active: String?,
) : Parcelable
