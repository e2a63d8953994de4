package com.sdk.getidlib.ui.features.document_type

import android.view.View
import app.registration.view.ExpandableCouponView

/**
 * A click listener that hands the click on to the view that set it, by kind: 13 opens or closes
 * an ExpandableCouponView.
 */
class b_2(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            13 -> (target as ExpandableCouponView).toggleExpanded()
        }
    }
}
