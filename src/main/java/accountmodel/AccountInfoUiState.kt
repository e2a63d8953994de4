package accountmodel

import accountrow.AccountRowItemUiState

/**
 * The account info card: the profile row, then the optional KYC, failed ID verification and
 * Napoleon pending-approval rows.
 */
data class AccountInfoUiState(
    val profileRow: AccountRowItemUiState,
    val kycRow: AccountRowItemUiState?,
    val failedIdVerificationRow: AccountRowItemUiState?,
    val napoleonPendingApprovalRow: AccountRowItemUiState?,
)
