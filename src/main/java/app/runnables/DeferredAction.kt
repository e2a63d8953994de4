package app.runnables

import android.view.ViewGroup
import androidx.core.view.children
import app.ui.binding2.ComposeContainerBinding
import app.ui.handlers.UiTask
import com.norrivia.common.filter.HeaderFilterContainerView

/**
 * A bind's step posted to run once the views it added are laid out; [kind] 21: the pull-filter
 * header ([payload]) scrolls its selected filter view, in [target]'s filter row, to its middle.
 */
class DeferredAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        val filterHolder = (target as ComposeContainerBinding).filterHolder as ViewGroup
        val selected = filterHolder.children.firstOrNull { it.isSelected } ?: return
        UiTask(selected, 0, payload as HeaderFilterContainerView).run()
    }
}
