package app.user.callbacks

import app.account.presentation.AccountMapper
import app.user.nav.AccountViewModel
import app.user.session.UserSession
import base.list.BaseListUiState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * The account tab's stream steps, picked by [kind]: 7 keeps each user session as the view model's
 * current user (the guest check of its navigation reads it), 6 maps the combined account input
 * to the list state through the account mapper.
 */
class StreamCallback(val kind: Int, val target: Any) : Consumer<Any>, Function<Any, BaseListUiState> {

    override fun accept(value: Any) {
        when (kind) {
            7 -> (target as AccountViewModel).currentUser = value as UserSession
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    override fun apply(value: Any): BaseListUiState = when (kind) {
        6 -> (target as AccountMapper).toListUiState(value)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
