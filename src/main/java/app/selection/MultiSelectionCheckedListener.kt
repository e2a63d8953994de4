package app.selection

import android.widget.CheckBox
import android.widget.CompoundButton
import com.norrivia.survey.ui.view.MultiSelectionView

/**
 * Reports the ids of every checked box of a multiple-choice question whenever [item]'s box is
 * checked or unchecked.
 */
class MultiSelectionCheckedListener(
    private val view: MultiSelectionView,
    private val item: MultiSelectionItemUiState,
    private val listener: (Any?) -> Unit,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val checkedIds = ArrayList<String>()
        for (i in 0 until view.childCount) {
            if ((view.getChildAt(i) as CheckBox).isChecked) checkedIds.add(view.items[i].id)
        }
        listener(checkedIds)
    }
}
