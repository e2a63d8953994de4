/*
 * Holds the total amount label, its value and whether it is clickable.
 */
package prisatia

import androidx.camera.core.c_2

data class JackpotTotalJackpotAmountUiState(
    val isClickable: Boolean,
    val totalAmountLabel: String,
    val totalAmountValue: c_2,
)
