/*
 * Acts as both the factory and the binder for remote-message dialog buttons, chosen by kind. Kind
 * 0 inflates and styles a new TextView for a button entry, and any other kind fills an existing
 * one from the entry's state. The fragment passes one instance of each kind to
 * ViewGroupUtils.bindChildViews for its button container.
 */
package remotemessages

import android.widget.LinearLayout
import android.widget.TextView
import com.norrivia.user.feature.remotemessages.model.RemoteMessageButtonUiState
import app.clicklisteners.DispatchingClickListener
import styles.ViewStyles
import app.common.util.CommonUtils
import views.ViewGroupUtils

internal class RemoteMessageButtonBinder(
    private val fragment: RemoteMessagesDialogFragment,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(target: Any?, item: Any?, position: Any?): Any {
        when (kind) {
            0 -> {
                // Creates the button view for one entry
                val layout = target as LinearLayout
                item as RemoteMessageButtonUiState
                position as Int
                val button = ViewGroupUtils.inflateChild(layout, 2131558855, false) as TextView
                // Vertical containers stack buttons that span the full width; horizontal ones give
                // each button zero width and weight 1, so the buttons share the row evenly.
                button.layoutParams = if (layout.orientation == LinearLayout.VERTICAL) {
                    LinearLayout.LayoutParams(-1, -2)
                } else {
                    LinearLayout.LayoutParams(0, -2, 1.0f)
                }
                ViewStyles.applyButtonStyle(button)
                return button
            }
            else -> {
                // Binds one entry to its button view
                val button = target as TextView
                val uiState = item as RemoteMessageButtonUiState
                position as Int
                button.text = uiState.label
                button.setTextColor(CommonUtils.resolveColor(button, uiState.textColorAttr))
                // A new listener is built on every bind and holds the fragment and this entry's
                // state.
                button.setOnClickListener(DispatchingClickListener(fragment, 7, uiState))
                CommonUtils.setContentDescriptionText(button, uiState.testingTag)
                return Unit
            }
        }
    }
}
