package app.remoteconfig.task

import app.content.mapping.FlowBuilders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.content.mapping.PushApi
import app.dispatch.OfferFlowLambda
import logging.Log2
import app.remoteconfig.ConfigProvider
import app.remoteconfig.api.RemoteConfigFetcher
import configapi.RemoteConfigRepositoryApi
import app.remoteconfig.source.AssetSource
import app.remoteconfig.source.FileSource
import com.bumptech.glide.SharedUtils
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import common.result.BingoProvider
import common.result.Failure
import common.result.Success

class RemoteConfigRepository(
    val restManager: RemoteConfigFetcher,
    val assetSource: AssetSource,
    val fileSource: FileSource,
    val configProvider: ConfigProvider
) : RemoteConfigRepositoryApi {

    val refreshEvents: MutableSharedFlow<Unit> = FlowBuilders.createSharedFlow(0, 0, null, 7)

    val configState = SharedUtils.createDebouncedScope(
        FlowBuilders.transformLatest(
            PushApi(
                { collector: FlowCollector<Unit> ->
                    collector.emit(Unit)
                },
                refreshEvents
            ),
            OfferFlowLambda(
                null,
                this,
                4
            )
        ),
        0L,
        3
    )

    /**
     * Never returns null. A failed or invalid fetch falls back to the asset config.
     */
    suspend fun loadConfig(): ApiRemoteConfig {
        return fetchRemoteConfig() ?: assetSource.readConfig()
    }

    suspend fun fetchRemoteConfig(): ApiRemoteConfig? {
        // Any error, including the validity check below, is logged and becomes null instead of
        // being thrown.
        val result = try {
            val config = restManager.fetchRemoteConfig()

            if (!isValidConfig(config)) {
                throw IllegalStateException(
                    "Invalid remote config"
                )
            }

            // Only configs that passed isValidConfig are saved. A failed save also discards the
            // fetched config.
            fileSource.saveConfig(config)
            BingoProvider(
                Success(config)
            )

        } catch (error: Throwable) {
            Log2.instance.log(
                "Failed to fetch remote config",
                emptyArray<Any>(),
                error
            )
            BingoProvider(
                Failure(error)
            )
        }

        return result.getOrNull()
    }

    /**
     * A config counts as valid only when configString is non-null and holds a non-whitespace
     * character, so "  " is rejected.
     */
    fun isValidConfig(config: ApiRemoteConfig): Boolean {
        val configString = config.configString
        return configString != null && configString.isNotBlank()
    }
}
