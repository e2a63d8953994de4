/*
 * Hosts the account unlock screen, with the view model from the lookup serving as its presenter.
 * The view model drives it through two calls: showDialog builds a Material alert from a dialog
 * state and hands the pressed action back to the view model with that same state, and
 * navigateToMain closes this screen and opens the main one. The layout root takes only the bottom
 * system inset.
 */
package com.norrivia.user.feature.accountunlock

import accountunlock.AccountUnlockView
import accountunlock.AccountUnlockViewModel
import app.navigation.base.BaseSnackbarActivity
import app.navigation.base.ServiceLookup
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.user.feature_account.databinding.ActivityUserActivationBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.applyUiState
import dialog.setDialogAction
import app.insets.applyInsets
import com.norrivia.core.navigation.model.Modality
import org.koin.android.ext.android.get
import app.navigation.ScreenNavigator
import accountunlock.AccountUnlockDialogUiState

internal class AccountUnlockActivity :
    BaseSnackbarActivity<ActivityUserActivationBinding>(ActivityUserActivationBinding::inflate),
    AccountUnlockView {

    /**
     * Lazy, so the lookup runs on first access, through the presenter getter; a result of another
     * type fails the cast with ClassCastException.
     */
    private val viewModel: AccountUnlockViewModel by lazy { ServiceLookup(this, 9)() as AccountUnlockViewModel }

    private val navigator: ScreenNavigator by lazy { get() }

    fun onInitialized() {
        // no-op
    }

    override val presenter get() = viewModel

    override fun bindViews(binding: ActivityUserActivationBinding) = binding.bindViews()

    @JvmName("bindBindingViews")
    fun ActivityUserActivationBinding.bindViews() {
        userActivationRoot.applyInsets(top = false, bottom = true)
    }

    fun navigateToMain() {
        // finish only marks the activity to close, so this still serves as the context for the
        // navigation that follows.
        finish()
        navigator.navigate(this, CommonActivityScreenType.MAIN_SCREEN, null, Modality.UNSPECIFIED)
    }

    fun showDialog(uiState: AccountUnlockDialogUiState) {
        MaterialAlertDialogBuilder(this)
            .apply {
                applyUiState(uiState.dialogUiState)
                // The whole state goes back, so the view model can tell which dialog was answered.
                setDialogAction { viewModel.onDialogAction(uiState) }
            }
            .create()
            .show()
    }
}
