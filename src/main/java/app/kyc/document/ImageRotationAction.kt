package app.kyc.document

import android.view.View

/** The captured photo's turn: [kind] 0 at its start takes the photo out of touch, 1 at its end gives it back. */
class ImageRotationAction(@JvmField val view: View, @JvmField val kind: Int) : Runnable {

    override fun run() {
        view.isEnabled = kind != 0
    }
}
