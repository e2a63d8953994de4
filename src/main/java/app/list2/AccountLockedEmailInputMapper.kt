package app.list2

import app.accountlocked.model.AccountLockedEmailInputMapperInputModel
import app.accountlocked.model.AccountLockedEmailInputUiModel
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Builds the account-locked e-mail input: its hint, disabled while the request runs, and the
 * request's error, if any.
 */
class AccountLockedEmailInputMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {

    fun map(input: AccountLockedEmailInputMapperInputModel): AccountLockedEmailInputUiModel =
        AccountLockedEmailInputUiModel(
            hint = formatSpannable("register_hint_email"),
            isEnabled = !input.isLoading,
            error = input.apiError,
        )
}
