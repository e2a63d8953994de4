package accessibility

import android.view.View

/**
 * The swipe-to-dismiss accessibility action: slides [v] out as a swipe would; false when the view
 * cannot be dismissed.
 */
interface ResultConsumer {
    fun slideOutView(v: View?): Boolean
}
