/*
 * Inflates the withdrawal form layout, looks up each required child by ID and returns them wrapped
 * in FragmentBrileVioBinding. Lookups run in a fixed order, and the first missing view stops
 * construction with a NullPointerException naming its resource, so a binding is never built with
 * absent views.
 */
package fenretia.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.input.NorriviaDateInputView
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentBrileVioBinding

/**
 * Has the (inflater, parent, attachToParent) shape of a binding inflate call. BaseBindingFragment
 * takes it to build FragmentBrileVioBinding.
 */
object FenretiaWithdrawBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrileVioBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBrileVioBinding {
        // Inflating with attachToParent false always yields the layout root, which is then added
        // by hand when asked. In that case parent must be non-null or the !! throws.
        val root = inflater.inflate(R.layout.fragment_withdraw_fenretia, parent, false)
        if (attachToParent) parent!!.addView(root)
        // The toolbar is only checked for presence, since the binding constructor takes the root
        // and seven views but no toolbar. Each cast also throws ClassCastException if the view
        // under an ID has another type.
        com.bumptech.glide.c_2.E(root, R.id.toolbar) as NorriviaAppBarToolbar?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.toolbar)))
        val inputOfDate = com.bumptech.glide.c_2.E(root, R.id.inputOfDate) as NorriviaDateInputView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.inputOfDate)))
        val infoText = com.bumptech.glide.c_2.E(root, R.id.infoText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.infoText)))
        val inputEmail = com.bumptech.glide.c_2.E(root, R.id.inputEmail) as NorriviaTextInputView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.inputEmail)))
        val inputFirstName = com.bumptech.glide.c_2.E(root, R.id.inputFirstName) as NorriviaTextInputView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.inputFirstName)))
        val checkRemember = com.bumptech.glide.c_2.E(root, R.id.checkRemember) as NorriviaCheckbox?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.checkRemember)))
        val btnSubmit = com.bumptech.glide.c_2.E(root, R.id.btnSubmit) as NorriviaSubmitButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btnSubmit)))
        val inputLastName = com.bumptech.glide.c_2.E(root, R.id.inputLastName) as NorriviaTextInputView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.inputLastName)))
        // The layout's root must be a LinearLayout, otherwise this cast throws after every child
        // lookup has succeeded.
        return FragmentBrileVioBinding(
            root as LinearLayout,
            inputOfDate,
            infoText,
            inputEmail,
            inputFirstName,
            checkRemember,
            btnSubmit,
            inputLastName
        )
    }
}
