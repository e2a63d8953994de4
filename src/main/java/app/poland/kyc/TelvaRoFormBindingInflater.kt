/*
 * Inflates the Poland KYC form layout and binds its child views into a KycFormBinding. The root is
 * inflated without attaching and is added to the container only when asked. Required views are
 * fetched one by one through c_2.E with the root and an id. The first lookup that returns null
 * ends the chain, and that id's resource name goes into the thrown exception.
 */
package app.poland.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.ui.binding2.KycFormBinding
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.input.NorriviaIbanInputView
import com.norrivia.common.view.input.NorriviaPrefixedInputView
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.common.view.input.NorriviaTwoSelectionsInputView
import com.norrivia.user.feature_account.R

object TelvaRoFormBindingInflater {

    /**
     * A function reference to inflate, for callers that take the inflate step as a value.
     */
    val inflateFunction: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> KycFormBinding
        get() = ::inflate

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): KycFormBinding {
        // With attachToRoot false, inflate returns the layout's own root rather than the
        // container.
        val root = inflater.inflate(R.layout.fragment_poland_kyc_form, container, false)
        if (attachToParent) {
            // container!! throws a NullPointerException when attachToParent is true but no
            // container is given.
            container!!.addView(root)
        }
        // Views are looked up one after another; the first missing one is reported
        var missingId = R.id.buttonRemove
        // missingId always holds the id currently being looked up. Example: if buttonRemove is
        // found but buttonSettings is not, missingId is still buttonSettings when the chain ends.
        val firstTextInput = com.bumptech.glide.c_2.E(root, missingId) as NorriviaTextInputView?
        if (firstTextInput != null) {
            missingId = R.id.buttonSettings
            // The toolbar is checked for presence only; it is not passed to the binding.
            if ((com.bumptech.glide.c_2.E(root, missingId) as NorriviaAppBarToolbar?) != null) {
                missingId = R.id.continueButton
                val firstTextView = com.bumptech.glide.c_2.E(root, missingId) as TextView?
                if (firstTextView != null) {
                    missingId = R.id.form_textInput_Bank_number
                    val ibanInput = com.bumptech.glide.c_2.E(root, missingId) as NorriviaIbanInputView?
                    if (ibanInput != null) {
                        missingId = R.id.inputViewAddress
                        val secondTextInput = com.bumptech.glide.c_2.E(root, missingId) as NorriviaTextInputView?
                        if (secondTextInput != null) {
                            missingId = R.id.inputViewSelectValue
                            val twoSelectionsInput = com.bumptech.glide.c_2.E(root, missingId) as NorriviaTwoSelectionsInputView?
                            if (twoSelectionsInput != null) {
                                // From here the ids are numeric literals; getResourceName still
                                // names whichever one fails.
                                missingId = 2131362222
                                val submitButton = com.bumptech.glide.c_2.E(root, missingId) as NorriviaSubmitButton?
                                if (submitButton != null) {
                                    missingId = 2131362296
                                    val secondTextView = com.bumptech.glide.c_2.E(root, missingId) as TextView?
                                    if (secondTextView != null) {
                                        missingId = 2131362342
                                        val thirdTextView = com.bumptech.glide.c_2.E(root, missingId) as TextView?
                                        if (thirdTextView != null) {
                                            missingId = 2131362618
                                            val thirdTextInput = com.bumptech.glide.c_2.E(root, missingId) as NorriviaTextInputView?
                                            if (thirdTextInput != null) {
                                                missingId = 2131362959
                                                val fourthTextView = com.bumptech.glide.c_2.E(root, missingId) as TextView?
                                                if (fourthTextView != null) {
                                                    missingId = 2131362968
                                                    val prefixedInput = com.bumptech.glide.c_2.E(root, missingId) as NorriviaPrefixedInputView?
                                                    if (prefixedInput != null) {
                                                        missingId = 2131363084
                                                        val scrollView = com.bumptech.glide.c_2.E(root, missingId) as ScrollView?
                                                        if (scrollView != null) {
                                                            missingId = 2131363506
                                                            val fourthTextInput = com.bumptech.glide.c_2.E(root, missingId) as NorriviaTextInputView?
                                                            if (fourthTextInput != null) {
                                                                // Casting root to LinearLayout throws
                                                                // ClassCastException if the layout's root has
                                                                // another type. Several arguments share a type, such
                                                                // as the four NorriviaTextInputViews and four
                                                                // TextViews. Swapping any of them still compiles, so
                                                                // the order must match KycFormBinding's constructor.
                                                                return KycFormBinding(
                                                                    root as LinearLayout,
                                                                    firstTextInput,
                                                                    firstTextView,
                                                                    ibanInput,
                                                                    secondTextInput,
                                                                    twoSelectionsInput,
                                                                    submitButton,
                                                                    secondTextView,
                                                                    thirdTextView,
                                                                    thirdTextInput,
                                                                    fourthTextView,
                                                                    prefixedInput,
                                                                    scrollView,
                                                                    fourthTextInput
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName throws
        // Resources.NotFoundException if that id has no resource name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
