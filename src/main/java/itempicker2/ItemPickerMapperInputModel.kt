package itempicker2

import app.phoneprefix.PhonePrefixUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData

/**
 * The picker's arguments, the typed search text and, for server-backed pickers, the phone prefixes.
 */
internal data class ItemPickerMapperInputModel(
    val argsData: ItemPickerArgsData,
    val searchQuery: CharSequence,
    val phonePrefixesData: List<PhonePrefixUiState>?,
)
