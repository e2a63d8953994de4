package com.norrivia.user.feature.login.model

import android.os.Parcelable
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import kotlinx.parcelize.Parcelize

/**
 * Login screen arguments: whether a successful login resets the current screen data, the licence
 * to check after login, and whether a game launch waits on this login.
 */
@Parcelize
data class LoginArgsData(
    val resetScreenData: Boolean? = null,
    val jalteTiaType: JalteTiaType? = null,
    val launchGameOnHold: Boolean? = null,
) : Parcelable
