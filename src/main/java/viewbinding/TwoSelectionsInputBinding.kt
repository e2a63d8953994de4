package viewbinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the two-selections input, looked up by the input view itself.
 */
class TwoSelectionsInputBinding(
    private val rootView: View,
    val etInput: EditText,
    val tvErrorMessage: TextView,
    val tvHint: TextView,
    val clContainer: MotionLayout,
    val ivIcon: ImageView,
    val tvExtraText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
