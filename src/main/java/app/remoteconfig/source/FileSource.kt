package app.remoteconfig.source

import android.content.Context
import app.gson.GsonProvider
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import java.io.File

/** Keeps the last valid config fetched from the config server in the app's files. */
class FileSource(
    context: Context,
    private val gsonProvider: GsonProvider,
) {
    private val file = File(context.filesDir, FILE_NAME)

    fun saveConfig(config: ApiRemoteConfig) {
        file.writeText(gsonProvider.getGson().toJson(config))
    }

    /** The config saved last; null when none was saved or the file can't be read back. */
    fun readConfig(): ApiRemoteConfig? = try {
        if (file.exists()) gsonProvider.getGson().fromJson(file.readText(), ApiRemoteConfig::class.java) else null
    } catch (e: Exception) {
        null
    }

    companion object {
        const val FILE_NAME = "remote_config.json"
    }
}
