package app.home.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.callbacks.HeaderActions
import app.designsystem.header.DsGlobalHeaderScope
import app.designsystem.header.LayoutContent
import header.ShownHeader
import icon.HeaderIcon
import theme.LocalAppColors

/** The home header's start and middle slots' receiver. */
private object HomeHeaderScope : DsGlobalHeaderScope

/**
 * The games home's app bar (HomeUiState.appBar) in the global header's slots: the logo at the start; at the end
 * the search (HeaderActions' search button, a [SearchClick]) and, for a player's header, deposit and the account
 * with its header's value (the balance) and label (its currency), for a guest login. Each tap goes to [onAction].
 */
@Composable
internal fun HomeAppBar(state: HomeAppBarUiState, onAction: (SectionsState) -> Unit) {
    val onClick: (Any?) -> Unit = { onAction(it as SectionsState) }
    LayoutContent(
        false,
        { state.logoIconResId?.let { HeaderIcon(it) } },
        HomeHeaderScope,
        {},
        { scope ->
            HeaderActions(2, onClick)(scope, currentComposer, 0)
            val account = state.userAccountUiState
            if (account is ShownHeader) {
                IconButton({ onAction(DepositClick) }, Modifier.testTag("navbar_button_deposit")) { Icon(Icons.Filled.Add, null) }
                Row(
                    Modifier.testTag("navbar_button_user_account").clickable { onAction(AccountClick) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(account.content.value.toString(), Modifier.testTag("user_balance"), color = LocalAppColors.current.textPrimary)
                    account.content.label?.let { Text(it.toString(), Modifier.padding(start = 2.dp), LocalAppColors.current.currencyText) }
                    Icon(Icons.Filled.AccountCircle, null)
                }
            } else {
                IconButton({ onAction(LoginClick) }, Modifier.testTag("navbar_button_login")) { Icon(Icons.Filled.Person, null) }
            }
        },
    ).Content()
}
