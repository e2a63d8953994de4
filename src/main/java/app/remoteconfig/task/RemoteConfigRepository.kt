/*
 * Loads remote config from the network, saving each valid response to the file source and falling
 * back to the asset source when the fetch fails. Refresh events, plus one event emitted on start,
 * each trigger a load whose result is wrapped in RemoteConfigState and exposed through
 * configState, whose replay cache getConfig reads.
 */
package app.remoteconfig.task

import app.content.mapping.FlowBuilders
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import logging.Log2
import app.remoteconfig.RemoteConfigConfigProvider
import app.remoteconfig.api.RemoteConfigFetcher
import configapi.RemoteConfigRepositoryApi
import app.remoteconfig.source.AssetSource
import app.remoteconfig.source.FileSource
import com.bumptech.glide.c_2
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import remoteconfig.RemoteConfigState

class RemoteConfigRepository(
    val restManager: RemoteConfigFetcher,
    val assetSource: AssetSource,
    val fileSource: FileSource,
    val configProvider: RemoteConfigConfigProvider
) : RemoteConfigRepositoryApi {

    /**
     * Emitting Unit here triggers another load through configState.
     */
    val refreshEvents: MutableSharedFlow<Unit> = FlowBuilders.createSharedFlow(0, 0, null, 7)

    val configState = c_2.b0(
        FlowBuilders.transformLatest<Unit, RemoteConfigState>(
            refreshEvents.onStart { emit(Unit) }
        ) { _: Unit ->
            emit(RemoteConfigState(loadConfig()))
        },
        0L,
        3
    )

    /** The config loaded last; null until one has been loaded. */
    override fun getConfig(): RemoteConfigState? = configState.replayCache.lastOrNull()

    suspend fun loadConfig(): ApiRemoteConfig {
        // A null fetch result, from a failure or an invalid config, falls back to the asset copy,
        // so this never returns null.
        return fetchRemoteConfig() ?: assetSource.readConfig()
    }

    suspend fun fetchRemoteConfig(): ApiRemoteConfig? {
        val result = try {
            val config = restManager.fetchRemoteConfig()

            // Missing or invalid configs are thrown, so the catch logs them and they are never
            // saved.
            if (config == null || !isValidConfig(config)) {
                throw IllegalStateException(
                    "Invalid remote config"
                )
            }

            // Saving happens only after validation, so the stored file holds a valid config.
            fileSource.saveConfig(config)
            BingoProvider<ApiRemoteConfig>(
                Success(config)
            )

        } catch (error: Throwable) {
            Log2.instance.log(
                "Failed to fetch remote config",
                emptyArray<Any>(),
                error
            )
            BingoProvider<ApiRemoteConfig>(
                Failure(error)
            )
        }

        return result.getOrNull()
    }

    fun isValidConfig(config: ApiRemoteConfig): Boolean {
        val configString = config.configString
        // Null, empty or whitespace-only strings, such as "  ", are invalid.
        return configString != null && configString.isNotBlank()
    }

    companion object {
        /** [loadConfig] of [repository], as LoadContinuation resumes it. */
        @JvmStatic
        suspend fun loadConfig(repository: RemoteConfigRepository): ApiRemoteConfig = repository.loadConfig()
    }
}
