package app.user.nav

import app.mappers.BaseBindingFragment
import app.user.nav.model.AccountUiState

/** The account tab as its view model and list handlers see it. */
interface AccountView {
    fun getViewModel(): AccountViewModel

    /** Binds the header state, as the account fragment binds any state it is given. */
    @Suppress("UNCHECKED_CAST")
    fun bind(uiState: AccountUiState) = (this as BaseBindingFragment<*, AccountUiState>).restoreState(uiState)
}
