/*
 * Inflates the login layout and collects its child views into a FragmentLoginBinding. It acts as a
 * three-argument function reference (inflater, parent, attach flag), so it can stand in wherever
 * FragmentLoginBinding.inflate is expected. Required children are looked up by ID in a fixed order
 * through c_2.E. The first lookup that returns null ends the chain and is reported by ID in a
 * NullPointerException. The companion INSTANCE is the object LoginFragment passes to its base
 * class.
 */
package app.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.FragmentLoginBinding
import com.norrivia.user.feature_account.R
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.input.NorriviaTextInputView
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FragmentLoginBinding.inflate.
class LoginBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * p1 may be null only when p2 is false. With p2 true and no parent, the !! below throws.
     */
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentLoginBinding {
        // The view is inflated unattached, so the value returned is always the layout root.
        // Attaching, when requested, happens by hand afterwards.
        val view = p0.inflate(R.layout.fragment_login, p1, false)
        if (p2) {
            p1!!.addView(view)
        }
        // id is set to each view's ID just before that view is looked up. After a failed lookup it
        // still names the view that was missing.
        var id: Int = R.id.appBarToolbar
        val appBarToolbar = c_2.E(view, R.id.appBarToolbar) as NorriviaAppBarToolbar?
        if (appBarToolbar != null) {
            id = R.id.dialog_login_error
            val errorLabel = c_2.E(view, R.id.dialog_login_error) as TextView?
            if (errorLabel != null) {
                id = R.id.dialog_login_error_text_container
                val loaderContainer = c_2.E(view, R.id.dialog_login_error_text_container) as FrameLayout?
                if (loaderContainer != null) {
                    id = R.id.dialog_login_error_text_container_icon
                    // The icon here and the space view below are only checked for presence;
                    // neither is passed to the binding.
                    if (c_2.E(view, R.id.dialog_login_error_text_container_icon) as ImageView? != null) {
                        id = R.id.dialog_login_error_text_container_space
                        // A plain View lookup is enough, since only non-null is tested.
                        if (c_2.E<android.view.View>(view, R.id.dialog_login_error_text_container_space) != null) {
                            id = R.id.dialog_login_error_text_container_text
                            val forgotPasswordButton = c_2.E(view, R.id.dialog_login_error_text_container_text) as TextView?
                            if (forgotPasswordButton != null) {
                                id = R.id.fragment_login_custom_message_text
                                val passwordInput = c_2.E(view, R.id.fragment_login_custom_message_text) as NorriviaTextInputView?
                                if (passwordInput != null) {
                                    id = R.id.fragment_login_forgot_password
                                    val registerButton = c_2.E(view, R.id.fragment_login_forgot_password) as TextView?
                                    if (registerButton != null) {
                                        id = R.id.fragment_login_register_no_account
                                        val registerLabel = c_2.E(view, R.id.fragment_login_register_no_account) as TextView?
                                        if (registerLabel != null) {
                                            id = R.id.fragment_login_register_register_button
                                            val loginButton = c_2.E(view, R.id.fragment_login_register_register_button) as NorriviaSubmitButton?
                                            if (loginButton != null) {
                                                id = R.id.fragment_login_submit
                                                val usernameInput = c_2.E(view, R.id.fragment_login_submit) as NorriviaTextInputView?
                                                if (usernameInput != null) {
                                                    // Arguments are positional, so their order must
                                                    // match FragmentLoginBinding's constructor whatever
                                                    // the local names say. The root cast throws
                                                    // ClassCastException if the layout root is not a
                                                    // ConstraintLayout.
                                                    return FragmentLoginBinding(
                                                        view as ConstraintLayout,
                                                        appBarToolbar,
                                                        errorLabel,
                                                        loaderContainer,
                                                        forgotPasswordButton,
                                                        passwordInput,
                                                        registerButton,
                                                        registerLabel,
                                                        loginButton,
                                                        usernameInput,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the toolbar is found but the dialog_login_error view is not. Then id still
        // holds R.id.dialog_login_error, and the message names that view in Android's
        // package:type/entry form.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    companion object {
        @JvmField
        val INSTANCE = LoginBindingInflater(
            3,
            FragmentLoginBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/FragmentLoginBinding;",
            0,
        )
    }
}
