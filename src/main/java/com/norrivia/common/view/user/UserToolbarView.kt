/*
 * Toolbar row that inflates its layout into this ConstraintLayout. It looks up two balance texts,
 * the vTriangle and vProfileOnlined views and a UserProfileImageView. It then keeps all five in a
 * private MultiFieldBinding.
 */
package com.norrivia.common.view.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import annotations.CustomView
import com.norrivia.common.view.R
import app.ui.binding2.MultiFieldBinding

@CustomView
class UserToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: MultiFieldBinding

    init {
        inflate(context, 2131558869, this)

        // Each missing ID throws NullPointerException with the resource name, so an incomplete
        // layout fails at construction instead of later.
        val tvBalance = findViewById<TextView>(R.id.tvBalance)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvBalance))
        val tvBonusBalanceDescription = findViewById<TextView>(R.id.tvBonusBalanceDescription)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvBonusBalanceDescription))
        val vTriangle = findViewById<View>(R.id.vTriangle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vTriangle))
        val vProfileOnlined = findViewById<View>(R.id.vProfileOnlined)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vProfileOnlined))
        // The lookup expects a UserProfileImageView at this ID, not a plain ImageView.
        val ivProfile = findViewById<UserProfileImageView>(R.id.ivProfile)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivProfile))

        binding = MultiFieldBinding(
            this,
            tvBalance,
            tvBonusBalanceDescription,
            vTriangle,
            vProfileOnlined,
            ivProfile,
            5
        )
    }
}
