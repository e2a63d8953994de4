package com.norrivia.survey.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.selection.MultiSelectionItemUiState
import com.norrivia.user.R

/**
 * A survey question's multiple choice: one check box (inflated from [itemLayoutRes]) per entry of
 * [items].
 */
class MultiSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val items = ArrayList<MultiSelectionItemUiState>()

    val itemLayoutRes: Int = R.layout.item_survey_multi_selection
}
