package app.ui.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.flag.RemoteFlagView
import com.norrivia.common.view.input.NorriviaPrefixedInputView

/**
 * Views of the change-phone-number screen: submit button, prefix flag, prefix picker frame and
 * the number input.
 */
class FragmentLorraRioBinding(
    private val rootView: LinearLayout,
    val submitButton: NorriviaSubmitButton,
    val selectedPhoneNumberPrefixIcon: RemoteFlagView,
    val submit: FrameLayout,
    val phoneNumber: NorriviaPrefixedInputView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
