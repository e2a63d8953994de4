/*
 * Builds a vertical coupon section whose input area expands and collapses while an arrow rotates
 * to match. The layout is inflated straight into this view, so the binding's root is this view
 * itself. toggleExpanded reads the current expanded flag, animates the arrow and flips the layout.
 * Save and restore carry the expanded flag through a RegistrationCouponState so the section can
 * reopen after recreation.
 */
package app.registration.view

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.ui.binding2.ExpandableCouponBinding
import com.bumptech.glide.c_2
import com.sdk.getidlib.ui.features.document_type.b_2
import com.norrivia.common.view.ExpandableLayout
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.user.feature.registration.common.views.RegistrationCouponView

class ExpandableCouponView(context: Context) : LinearLayout(context, null, 0) {
    val binding: ExpandableCouponBinding

    init {
        // Passing this as the parent attaches the children directly, so lookups below search this
        // view.
        LayoutInflater.from(context).inflate(R.layout.expandable_coupon_view, this)
        // Required child views; the first missing one fails with its resource name.
        val arrowView = c_2.E(this, 2131362235) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362235))
        val expandableLayout = c_2.E(this, 2131362236) as ExpandableLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362236))
        val inputView = c_2.E(this, 2131362237) as NorriviaTextInputView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362237))
        val titleView = c_2.E(this, 2131362238) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362238))
        binding = ExpandableCouponBinding(this, arrowView, expandableLayout, inputView, titleView)
        orientation = VERTICAL
        setOnClickListener(b_2(13, this))
    }

    /**
     * Example: when collapsed, toggled is true, so the arrow turns to 180 degrees over 200 ms and
     * the layout expands with animation; a second call turns it back to 0 and collapses.
     */
    fun toggleExpanded() {
        val toggled = !binding.expandable.isExpanded
        binding.arrow
            .animate()
            .setDuration(200L)
            .rotation(if (toggled) 180f else 0f)
            .start()

        // Both branches animate; the only difference is the target state, which equals toggled.
        if (toggled) {
            binding.expandable.setExpanded(true, true)
        } else {
            binding.expandable.setExpanded(false, true)
        }
    }

    /**
     * Only a RegistrationCouponState is unwrapped: its inner savedState goes to the superclass,
     * and a true flag expands the layout without animation. Any other state passes through
     * unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is RegistrationCouponView.RegistrationCouponState) {
            super.onRestoreInstanceState(state.savedState)
            if (state.isEnabled && !binding.expandable.isExpanded) {
                binding.expandable.setExpanded(true, false)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Always wraps the superclass state together with the current expanded flag, which the restore
     * path reads back.
     */
    override fun onSaveInstanceState(): Parcelable {
        return RegistrationCouponView.RegistrationCouponState(super.onSaveInstanceState(), binding.expandable.isExpanded)
    }
}
