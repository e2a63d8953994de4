package app.navigation3

import androidx.fragment.app.FragmentActivity
import app.R
import app.kyc.document.KycDocumentFragment
import app.kyc.document.KycDocumentOptionHandler
import app.kyc.document.KycDocumentPresenter
import com.norrivia.core.fragment.dialog.DialogStackFragment
import com.norrivia.core.fragment.modal.ModalNavigationStackFragment

/**
 * Lazy lookup for stack navigators, or handling of a KYC document option.
 *
 * Behavior by kind:
 * - 0: Returns the navigator of the DialogStackFragment in the dialog stack container
 * - 1: Returns the navigator of the ModalNavigationStackFragment in the modal stack container
 * - 2: Handles KYC document option selection (2 = gallery, otherwise file picker)
 */
internal class LazyStackLookup : () -> Any? {
    /**
     * kind picks the branch in invoke and decides what owner must be: an activity for 0 and 1, a
     * presenter otherwise.
     */
    private val kind: Int
    private val owner: Any
    private val containerId: Int

    /**
     * Creates a handler for a KYC document option.
     *
     * @param containerId Selected option (2 for gallery, otherwise file)
     * @param owner Presenter that handles the option
     */
    constructor(containerId: Int, owner: KycDocumentPresenter) {
        // Here containerId holds the selected option, not a view id.
        this.kind = 2
        this.owner = owner
        this.containerId = containerId
    }

    /**
     * Creates lookup for stack navigators.
     *
     * @param owner Activity that holds the stack fragment
     * @param kind Stack type identifier (0 for Dialog, 1 for Modal)
     */
    constructor(owner: FragmentActivity, kind: Int) {
        this.kind = kind
        this.owner = owner
        // Any kind other than 1 uses the dialog stack container.
        this.containerId =
            if (kind == 1) R.id.modal_nav_stack
            else R.id.dialog_stack
    }

    override fun invoke(): Any? {
        return when (kind) {
            // The cast throws if the container holds no fragment of the expected type, including
            // when no fragment is found.
            0 -> {
                owner as FragmentActivity
                val dialogStackFragment = owner.supportFragmentManager.findFragmentById(containerId)
                        as DialogStackFragment
                dialogStackFragment.navigator
            }
            1 -> {
                owner as FragmentActivity
                val dialogStackFragment = owner.supportFragmentManager.findFragmentById(containerId)
                        as ModalNavigationStackFragment
                dialogStackFragment.navigator
            }
            else -> {
                // Any kind other than 0 or 1 takes this branch. An activity created with such a
                // kind fails this cast.
                owner as KycDocumentPresenter
                val view = owner.getView() as KycDocumentFragment
                if (containerId == 2) {
                    view.openGalleryPicker()
                } else {
                    view.openDocumentPicker()
                }
                // Unit gives this branch a value for the () -> Any? result.
                Unit
            }
        }
    }
}
