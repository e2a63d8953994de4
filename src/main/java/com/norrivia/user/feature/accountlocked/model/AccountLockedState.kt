/*
 * Parcelable locked-account screen state: the e-mail, a loading flag, and an error or null.
 */
package com.norrivia.user.feature.accountlocked.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountLockedState(val email: String, val isLoading: Boolean, val error: String?) : Parcelable
