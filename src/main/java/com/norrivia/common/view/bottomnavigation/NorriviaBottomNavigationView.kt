/*
 * A horizontal bar whose child views are items chosen by position. setSelectedItemIndex flags one
 * child as selected and stores the index. That index goes into the saved instance state and is
 * read back on restore. Restoring only updates the stored index; the children's selected flags
 * change on the next setSelectedItemIndex call.
 */
package com.norrivia.common.view.bottomnavigation

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.norrivia.common.R
import theme.resolveColorAttr
import kotlinx.parcelize.Parcelize

class NorriviaBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    var onItemSelectedListener: ((index: Int) -> Boolean)? = null

    var onItemReselectedListener: ((index: Int) -> Unit)? = null

    // Last index passed to setSelectedItemIndex; kept across instance state.
    private var selectedItemIndex = DEFAULT_INDEX

    init {
        orientation = HORIZONTAL
        setBackgroundColor(context.resolveColorAttr(R.attr.colorPrimaryDark))
    }

    fun setSelectedItemIndex(index: Int) {
        // Children are matched by position, so only the child at index is selected. An index
        // outside 0 until childCount leaves every child unselected, and it is still stored.
        children.forEachIndexed { i, view ->
            view.isSelected = i == index
        }
        selectedItemIndex = index
    }

    fun getSelectedItemIndex(): Int {
        // The index last set or restored, also before the items are bound (they are bound selected by it).
        return selectedItemIndex
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is BottomNavigationViewState) {
            super.onRestoreInstanceState(state.savedSuperState)
            // A null index in the state keeps the current value, which is DEFAULT_INDEX on a fresh
            // view.
            state.selectedItemIndex?.let { selectedItemIndex = it }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return BottomNavigationViewState(
            savedSuperState = super.onSaveInstanceState(),
            selectedItemIndex = selectedItemIndex,
        )
    }

    @Parcelize
    class BottomNavigationViewState(
        val savedSuperState: Parcelable?,
        val selectedItemIndex: Int?,
    ) : BaseSavedState(savedSuperState)
}
