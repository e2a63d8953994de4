package app.contact

import android.view.View
import app.ui3.UiHelpers
import com.norrivia.user.navigation.UserSocialScreenType

/**
 * kind picks the action: 0 closes the dialog and opens the live chat, any other value (the submit
 * button) only closes the dialog.
 */
internal class ContactActionClickListener(
    private val fragment: ContactDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateBack()
        if (kind == 0) {
            UiHelpers.navigate(fragment, UserSocialScreenType.CHAT)
        }
    }
}
