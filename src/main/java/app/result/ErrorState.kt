package app.result

import androidx.camera.core.c_2

/**
 * A failed request, with the message it failed with.
 */
data class ErrorState(val errorMessage: String) : c_2()
