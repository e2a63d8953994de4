package app.progress

import com.norrivia.user.feature.itempicker.model.ItemPickerData
import m6.a_2

/**
 * The element type matches ItemPickerDataListTypeToken, and this token serves the nationality
 * list.
 */
class ItemPickerDataListTypeTokenAlt : a_2<List<ItemPickerData?>>()
