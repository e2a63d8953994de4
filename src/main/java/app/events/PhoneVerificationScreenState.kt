/*
 * Phone verification screen state: typed code, optional snackbar error and navigation target,
 * empty by default.
 */
package app.events

import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.AlertTileUtilsKt

data class PhoneVerificationScreenState(
    val enteredCode: String = "",
    val snackbarMessage: AlertTileUtilsKt? = null,
    val navigation: c_2? = null
)
