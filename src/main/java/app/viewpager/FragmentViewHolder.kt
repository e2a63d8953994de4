package app.viewpager

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A pager page: an empty container that the page's fragment view is attached to.
 */
class FragmentViewHolder(container: FrameLayout) : RecyclerView.ViewHolder(container)
