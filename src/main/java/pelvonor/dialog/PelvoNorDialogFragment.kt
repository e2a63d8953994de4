/*
 * Renders the dialog's state into its view binding and forwards taps to the view model as actions.
 * Content state fills the title, description and clickable contact text, and AppBar state wires
 * the profile, balance and search callbacks. Events from the view model arrive in onEvent, where
 * an email address opens a mail chooser. The dialogVisible flag links closeScreen to
 * hasBackNavigation.
 */
package pelvonor.dialog

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import com.bumptech.glide.c_2
import com.norrivia.casino.feature.databinding.FragmentPelvoNorDialogBinding
import com.norrivia.casino.feature.pelvonor.model.PelvoNorDialogContentSpannableClickType
import app.mappers.BaseRxFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.effect.RxInteractorViewModel
import app.navigation4.ScreenEvent

internal class PelvoNorDialogFragment :
    BaseRxFragment<FragmentPelvoNorDialogBinding, PelvoNorState>(
        FragmentPelvoNorDialogBinding::inflate
    ) {
    override val viewModel: PelvoNorDialogViewModel by viewModel()
    override fun createViewModel(): RxInteractorViewModel<*> = viewModel
    override fun FragmentPelvoNorDialogBinding.onRenderState(state: PelvoNorState) {
        when (state) {
            is Content -> state.uiState.let { content ->
                titleView.text = content.title
                descriptionView.text = content.description
                // LinkMovementMethod is what lets clickable spans in this TextView respond to
                // taps.
                contactView.movementMethod = LinkMovementMethod.getInstance()
                // Attaches the click handlers to the spans of the contact text in place
                c_2.j0(content.contact, *clickTypePairs)
                contactView.text = content.contact
            }

            is AppBar -> appBar.onUiState(
                state.appBarUiState,
                onUserProfileClick = { viewModel.handleAction(AccountClick) },
                onUserBalanceClick = { viewModel.handleAction(DepositClick) },
                onSearchClick = { viewModel.handleAction(PushState) },
            )
        }
    }

    /**
     * There is one pair per enum constant, keyed by the constant's toString name, and each lambda
     * sends a TextLinkClick for that type. The array is built once per fragment instance.
     */
    private val clickTypePairs = PelvoNorDialogContentSpannableClickType.values().map { type ->
        type.toString() to {
            viewModel.handleAction(TextLinkClick(type))
        }
    }.toTypedArray()

    override fun onEvent(event: ScreenEvent) {
        when (event) {
            is OpenEmailApp -> runCatching {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", event.email, null)),
                        null
                    )
                )
            }
        }
    }

    private var dialogVisible = true
    override fun onPrepareContent() {
        // This finishes the hosting activity when the fragment is attached and does nothing when
        // activity is null.
        activity?.finish()
    }

    override fun closeScreen() {
        // The flag is cleared before navigating back, so hasBackNavigation returns false from then
        // on.
        dialogVisible = false
        navigateBack()
    }

    override fun hasBackNavigation(): Boolean = dialogVisible
}
