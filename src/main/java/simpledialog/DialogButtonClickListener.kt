package simpledialog

import android.view.View

/**
 * A button of the exit-KYC dialog: [button] 0 is the positive one (leave KYC: the screen's
 * activity finishes), 1 the negative one (stay: the dialog closes).
 */
class DialogButtonClickListener(
    private val fragment: SimpleDialogFragment,
    private val button: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (button) {
            0 -> fragment.activity?.finish()
            else -> fragment.handleBackPress()
        }
    }
}
