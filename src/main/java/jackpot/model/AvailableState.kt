/*
 * Holds an amount and currency as a c_2 value, printed as "Available".
 */
package jackpot.model

import androidx.camera.core.c_2

data class AvailableState(
	val amount: String,
	val currency: String
) : c_2() {

	override fun toString(): String = "Available(amount=$amount, currency=$currency)"
}
