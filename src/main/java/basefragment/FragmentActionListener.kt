package basefragment

import android.view.View
import app.mappers.BaseBindingFragment

/**
 * A screen button's click: [action] tells which; 27 is the OK button of the responsible-play
 * limits screen, which closes the screen.
 */
class FragmentActionListener(
    private val action: Int,
    private val fragment: BaseBindingFragment<*, *>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            27 -> fragment.handleBackPress()
        }
    }
}
