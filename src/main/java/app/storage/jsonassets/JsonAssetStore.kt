/*
 * getFileName appends ".json" to the constructor name, and both readers parse that file with Gson
 * as a string-to-string map. readAssetMap opens it from the assets and turns any failure into a
 * logged error and an empty map. readFileMap reads the copy in filesDir and lets every error reach
 * the caller.
 */
package app.storage.jsonassets

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.io.File
import java.io.FileReader

/**
 * Reads a string-to-string map from a JSON file, either bundled in the assets
 * or stored in the app's files directory.
 */
class JsonAssetStore(
    private val context: Context,
    private val gson: Gson,
    private var fileName: String = "",
) {

    private val cache = mutableMapOf<String, Any>()
    fun getFileName(): String = "$fileName.json"

    fun readAssetMap(): Map<String, String> {
        val result = runCatching {
            val inputStream = context.assets.open(getFileName())
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val json = buffer.toString(Charsets.UTF_8)
            @Suppress("UNCHECKED_CAST")
            gson.fromJson<Any>(
                json,
                TypeToken.getParameterized(
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                ).type,
            ) as Map<String, String>
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
        // A literal JSON null makes fromJson return null, and the cast then throws inside
        // runCatching, so that case also ends as an empty map.
        return result.getOrNull() ?: emptyMap()
    }

    fun readFileMap(): Map<String, String> {
        val file = File(context.filesDir, getFileName())
        // use closes the reader even when parsing throws. A missing file throws
        // FileNotFoundException from the FileReader constructor, and a null parse result fails the
        // cast; both reach the caller.
        FileReader(file).use { reader ->
            @Suppress("UNCHECKED_CAST")
            return gson.fromJson<Any>(
                reader,
                TypeToken.getParameterized(
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                ).type,
            ) as Map<String, String>
        }
    }
}
