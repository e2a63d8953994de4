package app.progress

import com.norrivia.user.feature.itempicker.model.ItemPickerData
import m6.a_2

/**
 * It is subclassed so the generic list type stays available at runtime.
 */
class ItemPickerDataListTypeToken : a_2<List<ItemPickerData?>>()
