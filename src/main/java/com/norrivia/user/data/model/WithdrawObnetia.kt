package com.norrivia.user.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A betshop where cash can be withdrawn, as the user server lists it (coordinates, hours and
 * the active flag come as text).
 */
@Parcelize
data class WithdrawObnetia(
    val id: String? = null,
    val name: String?,
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val openingTime: String? = null,
    val closingTime: String? = null,
    val active: String? = null,
    // The betshop's marketing id: the withdraw screen matches a saved shop to the listed ones by it.
    val marketingId: String? = null,
) : Parcelable
