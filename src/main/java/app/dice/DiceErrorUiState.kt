/*
 * Error variant of the dice screen content, wrapping an IxvaZoErrorUiState; DiceSectionsMapper
 * returns it for every non-success result, and equality and hashing use only the wrapped error.
 */
package app.dice

import app.casino.ixvazo.IxvaZoErrorUiState

class DiceErrorUiState(val error: IxvaZoErrorUiState) : AvailablePromotionsFragmentRef() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiceErrorUiState) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }
}
