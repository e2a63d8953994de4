package sheetlistbinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The list sheet's views: its root and the list. */
class SheetListBinding(private val rootView: View, val recyclerView: RecyclerView) : ViewBinding {

    override fun getRoot(): View = rootView
}
