/*
 * Reports a click to callback, passing target and the position of item in view.items.
 */
package app.ui.filter

import android.view.View
import com.norrivia.common.filter.HeaderFilterContainerView

internal class FilterClickHandler(
    private val callback: Function2<@ParameterName("item") TextSource, @ParameterName("position") Int, Unit>,
    private val target: TextSource,
    private val view: HeaderFilterContainerView,
    private val item: TextSource
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The index is looked up at click time, so it follows the current list; if item is absent,
        // indexOf yields -1.
        callback(target, view.items.indexOf(item))
    }
}
