package app.stream2

import Pu.f_2
import Pu.s_2

interface LocalizationApi {

    /**
     * The JSON file is returned as a flat map of string keys to string values.
     */
    @f_2("localization/examplebrand/native-apps/{appType}/android/{languageCode}.json")
    suspend fun fetchLocalization(
        @s_2("appType") appType: String,
        @s_2("languageCode") languageCode: String
    ): Map<String, String>
}
