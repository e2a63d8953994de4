/*
 * Builds the change-password screen binding from its layout, as a function that takes an inflater,
 * an optional parent and an attach flag. The root is inflated detached and then added to the
 * parent if asked. Four required children are then checked in a fixed order, and the first one
 * found null ends the call with a NullPointerException that names its resource. The shared
 * INFLATER instance holds no state, so one object serves every fragment.
 */
package app.changepassword

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.input.NorriviaPasswordInputView
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentChangePasswordBinding

class ChangePasswordBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentChangePasswordBinding {
        // Inflating with attach false keeps the returned view as the layout root rather than the
        // parent. If attachToRoot is true, a null parent fails on the !! below.
        val rootView = inflater.inflate(R.layout.fragment_change_password, parent, false)
        if (attachToRoot) {
            parent!!.addView(rootView)
        }
        // The toolbar must be present even though the binding built below does not receive it.
        val toolbar = c_2.E<NorriviaAppBarToolbar>(rootView, R.id.toolbar)
        if(toolbar != null) {
            val currentPassword = c_2.E<NorriviaTextInputView>(rootView, R.id.currentPassword)
            if(currentPassword != null){
                val newPassword = c_2.E<NorriviaPasswordInputView>(rootView, R.id.newPassword)
                if(newPassword != null) {
                    val submit = c_2.E<NorriviaSubmitButton>(rootView, R.id.submit)
                    if(submit != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return FragmentChangePasswordBinding(
                            rootView as LinearLayout,
                            currentPassword,
                            newPassword,
                            submit,
                        )
                    }
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.submit)}")
                }
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.newPassword)}")
            }
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.currentPassword)}")
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
    }

    companion object {
        val INFLATER = ChangePasswordBindingInflater()
    }
}
