/*
 * Carries optional balance and currency labels and an avatar state as a data class, whose toString
 * is overridden to print the type under the name User.
 */
package app.designsystem.header

import app.compose.wrappers.AvatarUiState
import app.util3.AppUtils

data class UserUiState(
    val balanceLabel: String?,
    val currencyLabel: String?,
    val avatarUiState: AvatarUiState
) : AppUtils() {
    override fun toString(): String {
        return "User(balanceLabel=" + this.balanceLabel + ", currencyLabel=" + this.currencyLabel + ", avatarUiState=" + this.avatarUiState + ")"
    }
}
