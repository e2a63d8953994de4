package itempicker2

import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState

/**
 * The picker rows left after filtering by the search text.
 */
internal data class ItemPickScreenUiState(
    val items: List<ItemPickerItemUiState>?,
)
