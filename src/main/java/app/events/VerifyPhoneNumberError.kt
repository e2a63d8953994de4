/*
 * Snackbar error value for a failed phone verification, with optional text.
 */
package app.events

import androidx.camera.core.impl.utils.executor.AlertTileUtilsKt

data class VerifyPhoneNumberError(
    val errorMessage: String?
) : AlertTileUtilsKt()
