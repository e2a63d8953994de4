/*
 * Gson type token for ItemPickerData lists; AssetListLoader uses it for countries.
 */
package app.progress

import com.norrivia.user.feature.itempicker.model.ItemPickerData
import com.google.gson.reflect.TypeToken

internal class ItemPickerDataListTypeToken : TypeToken<List<ItemPickerData?>>()
