package app.mapping

import app.account.presentation.ProfileImageMapper
import app.user.nav.model.AccountActionState
import app.user.nav.model.AccountUiState
import io.reactivex.rxjava3.functions.Function

/**
 * The account tab's header step, picked by [kind]: 2 maps the combined header input (user, config,
 * unread messages) to the header state through the account header mapper.
 */
class HeaderStateMapper(val kind: Int, val target: Any) : Function<Any, AccountUiState> {

    override fun apply(value: Any): AccountUiState = when (kind) {
        2 -> (target as ProfileImageMapper).toHeaderUiState(value as AccountActionState)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
