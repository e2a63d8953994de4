package app.biometric.prompt

import app.biometric.BiometricPromptLauncher
import app.bonus.text.setTextOrGone
import app.common.util.applyScaling
import app.effect.RxInteractorViewModel
import app.navigation4.ScreenContract
import app.ui.databinding.SimpleDialogBinding
import cardoverlay.CardOverlayFragment
import com.launchdarkly.sdk.android.J_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both button clicks go to the same view model that renders this dialog's state.
 */
class BiometricDialogFragment : CardOverlayFragment<SimpleDialogBinding>(SimpleDialogBindingInflater) {

    private val viewModel: BiometricViewModel by viewModel()
    private val contentPresenter: BiometricContract by lazy { viewModel }
    private var dismissable: Boolean = true
    private val biometricAuthUi: BiometricPromptLauncher by inject()

    override fun SimpleDialogBinding.onBindingCreated() {
        listOf(
            dialogPositiveButton,
            dialogNegativeButton,
        ).forEach { button ->
            button.applyScaling()
            // The clicked view is matched by identity, so each button maps to exactly one action.
            button.setOnClickListener {
                when (it) {
                    dialogPositiveButton -> contentPresenter.handleAction(BiometricAction.CONFIRM)
                    dialogNegativeButton -> contentPresenter.handleAction(BiometricAction.CANCEL)
                }
            }
        }
    }

    override fun SimpleDialogBinding.onRenderState(state: Dialog) {
        dialogTitleView.setTextOrGone(state.title)
        dialogMessageView.setTextOrGone(state.message)
        dialogPositiveButton.setTextOrGone(state.positiveButtonLabel)
        dialogNegativeButton.setTextOrGone(state.negativeButtonLabel)
        iconView.setImage(state.iconRes)
    }

    override fun getViewModel(): ScreenContract = contentPresenter

    override fun createViewModel(): RxInteractorViewModel = viewModel

    override fun onEvent(event: OptInContinuation) {
        when (event) {
            // Authentication is started from this fragment with fromOnboarding = true, only after
            // the CONFIRM action.
            OptInContinuation -> J_2.q(biometricAuthUi.authenticateAsCompletable(this, fromOnboarding = true))
        }
    }

    /**
     * Starts true; nothing here sets it back to true once it has been reset.
     */
    override fun isOverlayDismissed() = dismissable

    override fun resetOverlayDismissed() {
        dismissable = false
    }
}
