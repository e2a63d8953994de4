package app.remoteconfig.source

import android.content.Context
import app.gson.GsonProvider
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import java.io.InputStreamReader

/** The app config bundled with the app, read when the config server gives none. */
class AssetSource(
    private val context: Context,
    private val gsonProvider: GsonProvider,
) {

    suspend fun readConfig(): ApiRemoteConfig =
        InputStreamReader(context.assets.open(ASSET_NAME), Charsets.UTF_8).use { reader ->
            gsonProvider.getGson().fromJson(reader, ApiRemoteConfig::class.java)
        }

    companion object {
        const val ASSET_NAME = "remote_config.json"
    }
}
