/*
 * Inflates the map fragment layout into an ObnetiaMapBinding and resolves each required child view
 * in a fixed order. Before each lookup the code records the id being resolved. When a lookup
 * yields null, control breaks out of the labeled block and a NullPointerException names that id.
 * Views of the included radio row are resolved in a nested block and reported against the row
 * view. The toolbar, the row icon and the coordinator layout are only checked for presence and are
 * not kept in the binding.
 */
package app.obnetia.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ObnetiaMapBinding
import app.ui.binding2.RadioRowBinding
import com.bumptech.glide.c_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaTextView
import com.norrivia.user.feature.obnetia.view.ObnetiaDetailsView
import com.norrivia.user.feature.obnetia.view.NorriviaMapView
import com.norrivia.user.feature_account.R

object ObnetiaMapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ObnetiaMapBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ObnetiaMapBinding {
        // The inflate call never attaches the root itself. When attachToParent is true the root is
        // added afterwards, and a null parent then fails at the !! with a NullPointerException.
        val root = layoutInflater.inflate(R.layout.fragment_obnetia_map, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.toolbar
        // Every failed lookup jumps to the end of this block, so the throw after it runs only when
        // a required view is missing. On success the method leaves through the return inside.
        run bind@{
            if (c_2.E(root, R.id.toolbar) as NorriviaAppBarToolbar? == null) return@bind

            missingId = R.id.button
            val button = c_2.E(root, R.id.button) as FloatingActionButton? ?: return@bind

            missingId = R.id.detailsView
            val detailsView = c_2.E(root, R.id.detailsView) as ObnetiaDetailsView? ?: return@bind

            missingId = R.id.sheetLayout
            val sheetLayout = c_2.E(root, R.id.sheetLayout) as LinearLayout? ?: return@bind

            missingId = R.id.radioRow
            val radioRowView = c_2.E(root, R.id.radioRow) as View? ?: return@bind

            // Views of the included row are reported against the row itself
            var missingRowId = R.id.searchHeaderCount
            // Example: if searchHeaderTitle is absent, missingRowId holds that id and return@row
            // reaches the throw that uses the row's resources. If mapView is absent, return@bind
            // skips that throw and the message is built from root's resources instead.
            run row@{
                val countView = c_2.E(radioRowView, R.id.searchHeaderCount) as NorriviaTextView? ?: return@row

                missingRowId = R.id.searchHeaderIcon
                if (c_2.E(radioRowView, R.id.searchHeaderIcon) as ImageView? == null) return@row

                missingRowId = R.id.searchHeaderTitle
                val titleView = c_2.E(radioRowView, R.id.searchHeaderTitle) as NorriviaTextView? ?: return@row

                val radioRow = RadioRowBinding(radioRowView as LinearLayout, countView, titleView, 0)

                missingId = R.id.mapCoordinatorLayout
                if (c_2.E(root, R.id.mapCoordinatorLayout) as CoordinatorLayout? == null) return@bind

                missingId = R.id.mapView
                val mapView = c_2.E(root, R.id.mapView) as NorriviaMapView? ?: return@bind

                missingId = R.id.recyclerView
                val recyclerView = c_2.E(root, R.id.recyclerView) as RecyclerView? ?: return@bind

                // The root must be a LinearLayout; any other root type fails this cast with
                // ClassCastException rather than the missing-view error.
                return ObnetiaMapBinding(
                    root as LinearLayout,
                    button,
                    detailsView,
                    sheetLayout,
                    radioRow,
                    mapView,
                    recyclerView
                )
            }
            throw NullPointerException("Missing required view with ID: " + radioRowView.resources.getResourceName(missingRowId))
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
