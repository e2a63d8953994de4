package remoteconfig

import com.google.gson.Gson
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import configmodel.ContentState

/**
 * The app config as its observers see it: the content state of the config the repository loaded
 * (fetched, or the bundled asset when fetching fails).
 */
typealias RemoteConfigState = ContentState

/** The content state [config]'s raw config string holds (JSON). */
fun RemoteConfigState(config: ApiRemoteConfig): RemoteConfigState =
    Gson().fromJson(config.configString, ContentState::class.java)
