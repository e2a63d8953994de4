// Stand-in: the GetID SDK's liveness-check screen (camera capture against the vendor's
// verification service), which this project does not hold and no registry serves. Only the
// click handlers that bonus.promotion.binding.DelegatingClickListener (kinds 4 and 5) calls are
// here; with no camera screen behind them they have nothing to act on.
package com.sdk.getidlib.ui.features.liveness

import android.view.View
import androidx.viewbinding.ViewBinding

class LivenessFragment {
    companion object {
        /** The liveness screen's button click. */
        @JvmStatic
        fun F(binding: ViewBinding, fragment: LivenessFragment, view: View) {
        }

        /** The check-status dialog's button click: hands on to the dialog's callback. */
        @JvmStatic
        fun D(binding: ViewBinding, onClick: Function0<Unit>, view: View) {
            onClick()
        }

        /** A preview frame for the liveness check [check] of the screen [fragment]; with no screen here it is not used. */
        @JvmStatic
        fun E(fragment: Any?, check: Any?, frame: frame.KSTypeImpl) {
        }
    }
}
