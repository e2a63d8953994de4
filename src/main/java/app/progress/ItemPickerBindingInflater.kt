/*
 * Inflates the item picker layout and builds an ItemPickerBinding, failing fast if any of six
 * required child ids is not found. The lookups are nested, and index is updated before each one.
 * The first failed lookup leaves its id in index and falls through to the NullPointerException
 * that names it. The binding keeps only the root, the recycler view and the search input; the
 * other three views are checked but not stored.
 */
package app.progress

import android.view.LayoutInflater
import app.R
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemPickerBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaLoadingView
import com.norrivia.common.view.empty.EmptyScreenView

object ItemPickerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPickerBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): ItemPickerBinding {
        // The layout is inflated unattached so that inflate returns the layout root rather than
        // the parent. When z is true the view is added by hand, which needs a non-null viewGroup.
        val view = layoutInflater.inflate(R.layout.item_picker_activity, viewGroup, false)
        if (z) {
            viewGroup!!.addView(view)
        }
        // Id of the first required child that could not be found
        var index = R.id.item_picker_app_bar
        if (c_2.E(view, R.id.item_picker_app_bar) as NorriviaAppBarToolbar? != null) {
            index = R.id.item_picker_empty_screen_view
            if (c_2.E(view, R.id.item_picker_empty_screen_view) as EmptyScreenView? != null) {
                index = R.id.item_picker_loading_view
                if (c_2.E(view, R.id.item_picker_loading_view) as NorriviaLoadingView? != null) {
                    index = R.id.item_picker_recycler_view
                    val recyclerView = c_2.E(view, R.id.item_picker_recycler_view) as RecyclerView?
                    if (recyclerView != null) {
                        index = R.id.item_picker_root
                        if (c_2.E(view, R.id.item_picker_root) as FrameLayout? != null) {
                            index = R.id.item_picker_search_input
                            val searchInput = c_2.E(view, R.id.item_picker_search_input) as EditText?
                            if (searchInput != null) {
                                // The layout root must be a RelativeLayout, or this cast throws.
                                return ItemPickerBinding(view as RelativeLayout, recyclerView, searchInput)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(index)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
