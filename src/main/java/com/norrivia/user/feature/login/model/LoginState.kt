/*
 * Parcelable login screen state: a loading flag, and an error message or null.
 */
package com.norrivia.user.feature.login.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginState(val isLoading: Boolean, val errorMessage: String?) : Parcelable
