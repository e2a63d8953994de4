/*
 * Inflates the privacy settings layout and binds its required views into a
 * FragmentPrivacySettingsBinding, packaged as a three-argument function reference. invoke takes
 * the inflater, an optional parent and an attach flag. It inflates without attaching, attaches by
 * hand if asked, then checks each required view id in a fixed order. Every id is recorded in
 * missingId before it is checked, so the first failing lookup leaves its own id there for the
 * error. The static INSTANCE lets callers pass this factory wherever a TriFunction is expected.
 */
package app.privacysettings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.user.feature_account.databinding.FragmentPrivacySettingsBinding
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class PrivacySettingsBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any {
        val inflater = p0 as LayoutInflater
        val parent = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // Inflating with attachToRoot false returns the inflated root rather than the parent,
        // which the LinearLayout cast below relies on.
        val layout = inflater.inflate(2131558541, parent, false)
        // A true flag with a null parent fails here on the not-null assertion.
        if (attachToParent) parent!!.addView(layout)
        // Tracks the id of the first view that could not be found
        var missingId = 2131361939
        // The toolbar only has to be present: its lookup result is not passed to the binding.
        if ((c_2.E<NorriviaAppBarToolbar>(layout, 2131361939)) != null) {
            missingId = 2131362144
            val checkboxEmail = c_2.E<NorriviaCheckbox>(layout, 2131362144)
            if (checkboxEmail != null) {
                missingId = 2131362145
                val checkboxMarketing = c_2.E<NorriviaCheckbox>(layout, 2131362145)
                if (checkboxMarketing != null) {
                    missingId = 2131362146
                    val checkboxPhone = c_2.E<NorriviaCheckbox>(layout, 2131362146)
                    if (checkboxPhone != null) {
                        missingId = 2131362147
                        val checkboxSms = c_2.E<NorriviaCheckbox>(layout, 2131362147)
                        if (checkboxSms != null) {
                            missingId = 2131362149
                            val checkboxUserInbox = c_2.E<NorriviaCheckbox>(layout, 2131362149)
                            if (checkboxUserInbox != null) {
                                missingId = 2131362151
                                val checkboxWhatsapp = c_2.E<NorriviaCheckbox>(layout, 2131362151)
                                if (checkboxWhatsapp != null) {
                                    missingId = 2131362997
                                    val saveButton = c_2.E<NorriviaSubmitButton>(layout, 2131362997)
                                    if (saveButton != null) {
                                        missingId = 2131363312
                                        val titleLabelView = c_2.E<TextView>(layout, 2131363312)
                                        if (titleLabelView != null) {
                                            // The root must be a LinearLayout; otherwise the cast
                                            // throws ClassCastException even after every lookup
                                            // succeeded.
                                            return FragmentPrivacySettingsBinding(
                                                layout as LinearLayout,
                                                checkboxEmail,
                                                checkboxMarketing,
                                                checkboxPhone,
                                                checkboxSms,
                                                checkboxUserInbox,
                                                checkboxWhatsapp,
                                                saveButton,
                                                titleLabelView,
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
        // Example: if the toolbar and email lookups succeed but the marketing checkbox lookup
        // returns null, missingId was set to the marketing id just before that lookup, so the
        // message carries that resource's name.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The arguments describe FragmentPrivacySettingsBinding.inflate taking a LayoutInflater, a
         * ViewGroup and a boolean, matching the three parameters invoke casts.
         */
        @JvmField
        val INSTANCE =
            PrivacySettingsBindingFactory(
                3,
                FragmentPrivacySettingsBinding::class.java,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/FragmentPrivacySettingsBinding;",
                0,
            )
    }
}
