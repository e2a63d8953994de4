/*
 * Builds a FrameRecyclerBinding by inflating the root view, checking that three required child
 * views exist, and wrapping the root FrameLayout together with the list view.
 */
package feature.bonus.active

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.FrameRecyclerBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaLoadingContainer
import com.norrivia.common.view.empty.EmptyScreenView

object ActiveBonusesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FrameRecyclerBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FrameRecyclerBinding {
        // Inflates without attaching and adds the view by hand only when asked; a null parent with
        // attachToParent true throws at the !! below.
        val rootView = inflater.inflate(2131558471, parent, false)

        if (attachToParent) {
            parent!!.addView(rootView)
        }

        // The empty-screen and loading views are looked up only to fail fast when absent; neither
        // is kept in the binding, and a missing one throws with its resource name.
        c_2.E<EmptyScreenView>(rootView, 2131362379)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(2131362379)}"
            )
        c_2.E<NorriviaLoadingContainer>(rootView, 2131362735)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(2131362735)}"
            )
        val list = c_2.E<RecyclerView>(rootView, 2131363035)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(2131363035)}"
            )

        return FrameRecyclerBinding(
            rootView as FrameLayout,
            list
        )
    }
}
