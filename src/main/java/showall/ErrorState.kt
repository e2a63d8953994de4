/*
 * Section state that carries an error UI state. Equality and hashing depend only on that error,
 * and toString prints it under the name Error.
 */
package showall

import app.casino.ixvazo.IxvaZoErrorUiState

class ErrorState(val error: IxvaZoErrorUiState) : SectionState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        return error == other.error
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }
}
