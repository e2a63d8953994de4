/*
 * Same ItemPickerData list token; AssetListLoader uses this one for nationalities.
 */
package app.progress

import com.norrivia.user.feature.itempicker.model.ItemPickerData
import com.google.gson.reflect.TypeToken

internal class ItemPickerDataListTypeTokenAlt : TypeToken<List<ItemPickerData?>>()
