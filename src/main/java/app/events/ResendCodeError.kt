/*
 * Snackbar error value carrying the Throwable from a failed code resend.
 */
package app.events

import androidx.camera.core.impl.utils.executor.AlertTileUtilsKt

data class ResendCodeError(
    val error: Throwable
) : AlertTileUtilsKt()
