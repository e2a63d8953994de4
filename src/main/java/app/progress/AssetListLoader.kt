/*
 * Reads one bundled list asset and parses it with Gson, picking the asset by listType: 0
 * nationalities and 1 countries as ItemPickerData, 2 city names as strings, 3 phone codes as
 * CountryCodeFlagBinding, and any other value the gzip-compressed counties file as
 * RegistrationCounty. AssetListRepository hands each loader to lazy, so an asset is read on the
 * first access of its Lazy, not when the repository is built. Context and Gson come from the
 * repository's jsonReader.
 */
package app.progress

import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

class AssetListLoader(val repository: AssetListRepository, val listType: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (listType) {
            // use closes each reader even if Gson throws. An empty asset makes fromJson return
            // null, and the List cast then throws.
            0 -> {
                val jsonReader = repository.jsonReader
                InputStreamReader(
                    jsonReader.context.assets.open("nationality_list.json"), "UTF-8"
                ).use { reader ->
                    jsonReader.gson.fromJson<Any>(reader, ItemPickerDataListTypeTokenAlt().type) as List<*>
                }
            }

            1 -> {
                val jsonReader2 = repository.jsonReader
                InputStreamReader(
                    jsonReader2.context.assets.open("country_list.json"), "UTF-8"
                ).use { reader ->
                    jsonReader2.gson.fromJson<Any>(reader, ItemPickerDataListTypeToken().type) as List<*>
                }
            }

            2 -> {
                val jsonReader3 = repository.jsonReader
                InputStreamReader(
                    jsonReader3.context.assets.open("city_list.json"), "UTF-8"
                ).use { reader ->
                    jsonReader3.gson.fromJson<Any>(reader, StringListTypeToken().type) as List<*>
                }
            }
            3 -> {
                val jsonReader4 = repository.jsonReader
                InputStreamReader(jsonReader4.context.assets.open("country-phone-list.json"), "UTF-8").use { reader ->
                    jsonReader4.gson.fromJson<Any>(reader, CountryCodeFlagBindingListTypeToken().type) as List<*>
                }
            }
            else -> {
                // Any listType outside 0..3, such as 4, lands here. The gzip stream is fully
                // decompressed and closed before parsing starts.
                val jsonReader5 = repository.jsonReader
                val readBytes =
                    jsonReader5.context.assets.open("counties_cities.bytes").use { GZIPInputStream(it).use { gz -> gz.readBytes() } }
                ByteArrayInputStream(readBytes).bufferedReader(StandardCharsets.UTF_8).use { reader ->
                    val gson = jsonReader5.gson
                    val str = reader.readText()
                    gson.fromJson<Any>(str, RegistrationCountyListTypeToken().type) as List<*>
                }
            }
        }
    }
}
