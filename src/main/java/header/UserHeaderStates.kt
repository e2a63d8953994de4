package header

import state.UiState

/** The design system's global header, under the name ct.CommonUtils' user header content extends. */
typealias UserHeader = app.designsystem.header.DsGlobalHeaderScope

/** The user header while the user loads: a refresh icon. */
object UserHeaderLoading : UiState

/**
 * The user header with a user: the avatar ([avatar], the user's initials) and, when both are
 * known, the balance and its currency.
 */
class UserHeaderContent(
    val avatar: String?,
    val balanceLabel: String?,
    val currencyLabel: String?,
) : UiState
