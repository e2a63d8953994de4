/*
 * Holds everything renderUiState reads for the money transfer screen. Equality and hashing are
 * written by hand over all five properties, so two states with equal contents compare equal and
 * hash alike.
 */
package money.transfer

import android.text.Spannable
import app.money.transfer.MoneyTransferBaseUiState
import balance.BalanceUiState
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import description.DescriptionUiState

/**
 * Ui state of the money transfer screen.
 */
class MoneyTransferFragmentScreenUiState(
    val balanceUiState: BalanceUiState,
    val availableTypes: List<MoneyTransferType>,
    val uiStates: List<MoneyTransferBaseUiState>,
    val withdrawKycWarningLabel: Spannable?,
    val feeInfoUiState: DescriptionUiState?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoneyTransferFragmentScreenUiState) return false

        // Lists compare element by element, so uiStates equality relies on each section state's
        // own equals.
        if (balanceUiState != other.balanceUiState) return false
        if (availableTypes != other.availableTypes) return false
        if (uiStates != other.uiStates) return false
        if (withdrawKycWarningLabel != other.withdrawKycWarningLabel) return false
        if (feeInfoUiState != other.feeInfoUiState) return false

        return true
    }

    /**
     * Uses the usual 31 multiplier, and a null property contributes 0. With hashes 1, 2 and 3 for
     * the three non-null properties and both nullable ones null, the result runs 1, 33, 1026,
     * 31806 and ends at 985986.
     */
    override fun hashCode(): Int {
        var result = balanceUiState.hashCode()
        result = 31 * result + availableTypes.hashCode()
        result = 31 * result + uiStates.hashCode()
        result = 31 * result + (withdrawKycWarningLabel?.hashCode() ?: 0)
        result = 31 * result + (feeInfoUiState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MoneyTransferFragmentScreenUiState(balanceUiState=$balanceUiState, availableTypes=$availableTypes, uiStates=$uiStates, withdrawKycWarningLabel=$withdrawKycWarningLabel, feeInfoUiState=$feeInfoUiState)"
}
