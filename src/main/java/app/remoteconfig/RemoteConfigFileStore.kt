package app.remoteconfig

import com.google.gson.Gson
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import javax.inject.Provider

/** Keeps the remote config read from its cache file; gsonProvider parses the file. */
class RemoteConfigFileStore(val gsonProvider: Provider<Gson>) {
    var cachedConfig: ApiRemoteConfig? = null
}
