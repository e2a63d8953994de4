/*
 * Shows the biometric opt-in popup as a card overlay. Button taps become CONFIRM or CANCEL actions
 * on the view model, and the view model's dialog state is rendered into the simple dialog layout.
 * The OptInContinuation event launches the biometric prompt. Koin creates the view model with this
 * fragment as its parameter, and that same view model also serves as the contract presenter.
 */
package app.biometric.prompt

import app.biometric.BiometricPromptLauncher
import androidx.viewbinding.ViewBinding
import views.applyScaling
import views.setTextOrGone
import app.effect.RxInteractorViewModel
import app.navigation4.ScreenEvent
import app.navigation4.UiState
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import cardoverlay.CardOverlayFragment
import com.launchdarkly.sdk.android.J_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BiometricDialogFragment : CardOverlayFragment<FragmentSimpleDialogBinding>(
    @Suppress("UNCHECKED_CAST")
    (SimpleDialogBindingInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentSimpleDialogBinding)
) {

    override val viewModel: BiometricViewModel by viewModel { parametersOf(this) }
    /**
     * This is the same instance as viewModel, seen through BiometricContract and resolved on first
     * use.
     */
    val contentPresenter: BiometricContract by lazy { viewModel }
    /**
     * Starts true, so isOverlayDismissed reports true until resetOverlayDismissed runs, and false
     * from then on.
     */
    private var dismissable: Boolean = true
    private val biometricAuthUi: BiometricPromptLauncher by inject()

    override fun ViewBinding.onBindingCreated() {
        this as FragmentSimpleDialogBinding
        listOf(
            dialogPositiveButton,
            dialogNegativeButton,
        ).forEach { button ->
            button.applyScaling()
            button.setOnClickListener {
                // Both buttons share this body, and it matches the clicked view against each
                // button; any other view does nothing.
                when (it) {
                    dialogPositiveButton -> contentPresenter.handleAction(BiometricAction.CONFIRM)
                    dialogNegativeButton -> contentPresenter.handleAction(BiometricAction.CANCEL)
                }
            }
        }
    }

    override fun ViewBinding.onRenderState(state: UiState) {
        this as FragmentSimpleDialogBinding
        // Any UiState that is not a Dialog makes this cast throw.
        state as Dialog
        dialogTitle.setTextOrGone(state.title)
        dialogMessage.setTextOrGone(state.message)
        dialogPositiveButton.setTextOrGone(state.positiveButtonLabel)
        dialogNegativeButton.setTextOrGone(state.negativeButtonLabel)
        iconView.setImageResource(state.iconRes)
    }

    override fun createViewModel(): RxInteractorViewModel<*> = viewModel

    override fun onEvent(event: ScreenEvent) {
        when (event) {
            // Only OptInContinuation, which follows a confirm tap, starts authentication, and it
            // passes force = true.
            OptInContinuation -> J_2.q(biometricAuthUi.authenticateIfEnabled(this, force = true))
        }
    }

    override fun isOverlayDismissed() = dismissable

    override fun resetOverlayDismissed() {
        dismissable = false
    }
}
