/*
 * Search input state: hint and query text, plus close and clear icon drawables that both have
 * defaults.
 */
package search3

import androidx.annotation.DrawableRes
import com.norrivia.casino.feature.R

data class SearchInputUiState (
    @DrawableRes val closeIconResId: Int = R.drawable.ic_close,
    @DrawableRes val clearSearchIconResId: Int = R.drawable.ic_recent_close,
    val hint: String,
    val query: String,
)
