/*
 * Inflates the forgot-password layout and binds its seven required child views into a
 * FragmentForgotPasswordBinding. ForgotPasswordFragment hands this object to its base class as the
 * inflater; invoke matches that three-argument factory shape. bind checks the views one by one in
 * a fixed order, and either returns the binding or throws naming the first view it could not get.
 */
package forgotpassword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.FragmentForgotPasswordBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.user.feature_account.R

object ForgotPasswordBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentForgotPasswordBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachAsChild: Boolean,
  ): FragmentForgotPasswordBinding {
    // The view is inflated unattached so it is attached below only when asked; a null parent is
    // fine as long as attachAsChild is false.
    val view = inflater.inflate(R.layout.fragment_forgot_password, parent, false)
    if (attachAsChild) {
      // Throws if attachAsChild is true but no parent was passed.
      parent!!.addView(view)
    }
    return bind(view)
  }

  /**
   * id is reassigned before each lookup, so when a result is null the nested ifs fall through with
   * id still naming that view; for example, a null input makes the error below report the resource
   * name of R.id.input.
   */
  fun bind(rootView: View): FragmentForgotPasswordBinding {
    var id = R.id.toolbar
    val toolbar = c_2.E(rootView, id) as NorriviaAppBarToolbar?
    if (toolbar != null) {
      id = R.id.contactButton
      val contactButton = c_2.E(rootView, id) as TextView?
      if (contactButton != null) {
        id = R.id.contactInstructions
        val contactInstructions = c_2.E(rootView, id) as TextView?
        if (contactInstructions != null) {
          id = R.id.input
          val input = c_2.E(rootView, id) as NorriviaTextInputView?
          if (input != null) {
            id = R.id.instructionLabel
            val instructionLabel = c_2.E(rootView, id) as TextView?
            if (instructionLabel != null) {
              id = R.id.forgotPasswordSubmitButton
              val submitButton = c_2.E(rootView, id) as NorriviaSubmitButton?
              if (submitButton != null) {
                id = R.id.submitDescription
                val submitDescription = c_2.E(rootView, id) as TextView?
                if (submitDescription != null) {
                  // The root is cast to LinearLayout, so a layout with a different root type
                  // throws ClassCastException here instead of the missing-view error.
                  return FragmentForgotPasswordBinding(
                    rootView as LinearLayout,
                    toolbar,
                    contactButton,
                    contactInstructions,
                    input,
                    instructionLabel,
                    submitButton,
                    submitDescription,
                  )
                }
              }
            }
          }
        }
      }
    }
    val missingId = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
