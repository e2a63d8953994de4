package app.list2

import app.accountlocked.model.AccountLockedSubmitButtonMapperInputModel
import app.accountlocked.model.AccountLockedSubmitButtonUiModel
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Builds the account-locked submit button: enabled once an e-mail is typed and no request runs,
 * loading while one does.
 */
class AccountLockedSubmitButtonMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {

    fun map(input: AccountLockedSubmitButtonMapperInputModel): AccountLockedSubmitButtonUiModel =
        AccountLockedSubmitButtonUiModel(
            text = formatSpannable("account.account_locked.submit"),
            isEnabled = input.email.isNotBlank() && !input.isLoading,
            isLoading = input.isLoading,
        )
}
