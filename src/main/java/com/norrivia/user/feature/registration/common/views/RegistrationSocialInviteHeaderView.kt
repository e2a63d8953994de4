/*
 * Inflates a header layout into this centered horizontal row and pairs its rounded image child and
 * its text child in a RadioRowBinding; render then fills both from a SocialInviteHeaderState.
 */
package com.norrivia.user.feature.registration.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.handlers.ImageLoading
import app.ui.binding2.RadioRowBinding
import com.bumptech.glide.c_2
import com.makeramen.roundedimageview.RoundedImageView
import com.norrivia.user.R
import registration2.SocialInviteHeaderState

internal class RegistrationSocialInviteHeaderView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_FLAGS) {

    val binding: RadioRowBinding

    init {
        // Inflation must come first, because the child lookups below only succeed once the
        // layout's views are attached to this row.
        LayoutInflater.from(context)
            .inflate(R.layout.view_registration_social_invite_header, this)
        // Both child views are required; a missing one is reported by its resource name
        val imageView = c_2.E(this, 2131363150) as RoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(2131363150)))
        val textView = c_2.E(this, 2131363151) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(2131363151)))
        // The image goes into the binding's radioView slot and the text into textView, and render
        // casts those slots back to these types.
        binding = RadioRowBinding(this, imageView, textView, 1)
        // Gravity and orientation are set in code after inflation, so the row lays its two
        // children out side by side and centered.
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    /** Shows the invite line and the inviter's picture. */
    fun render(state: SocialInviteHeaderState) {
        (binding.textView as TextView).text = state.text
        // The picture comes from state.imageUrl and goes into the RoundedImageView found in init.
        ImageLoading.loadImageSimple(state.imageUrl, binding.radioView as ImageView)
    }

    companion object {
        /**
         * Passed as the defStyleAttr argument of the LinearLayout constructor.
         */
        const val DEFAULT_FLAGS = 0
    }
}
