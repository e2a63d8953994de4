/*
 * App-bar state made of an optional logo id and a header state, compared and hashed by both
 * fields.
 */
package app.dice

import headerstate.HeaderState

class DiceAppBarUiState(
    val logoIconResId: Int?,
    val userAccountUiState: HeaderState,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiceAppBarUiState) return false
        if (logoIconResId != other.logoIconResId) return false
        if (userAccountUiState != other.userAccountUiState) return false
        return true
    }

    override fun hashCode(): Int {
        // A null logo id hashes to 0, so with no logo the result is just the header's hash.
        var result = logoIconResId.hashCode()
        result = 31 * result + userAccountUiState.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiceAppBarUiState(logoIconResId=$logoIconResId, userAccountUiState=$userAccountUiState)"
    }


}
