package basescreen

import android.view.View
import notification.NotificationState

/** A screen that can put up the dialogs and notifications its presenter asks for. */
interface BaseScreenFragment {
    fun showDialog(state: Any)

    fun showNotification(state: NotificationState, anchor: View?)
}
