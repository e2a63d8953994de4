package com.norrivia.survey.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import app.selection.SingleSelectionItemUiState
import com.norrivia.user.R

/**
 * A survey question's single choice: one radio button (inflated from [itemLayoutRes]) per entry
 * of [items], so checking one unchecks the others.
 */
class SingleSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadioGroup(context, attrs) {

    val items = ArrayList<SingleSelectionItemUiState>()

    val itemLayoutRes: Int = R.layout.item_survey_single_selection
}
