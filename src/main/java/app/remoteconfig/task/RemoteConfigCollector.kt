/*
 * Emits remote config into a flow collector, either as one repository load or as the stored file
 * config followed by a network refresh.
 */
package app.remoteconfig.task

import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import kotlinx.coroutines.flow.FlowCollector

class RemoteConfigCollector(
    val repository: RemoteConfigRepository
) {

    suspend fun collect(collector: FlowCollector<ApiRemoteConfig?>) {
        // When upstream already has replayed values, the stored file is skipped entirely.
        if (repository.configState.upstream.replayValues().isNotEmpty()) {
            val config = repository.loadConfig()
            collector.emit(config)
            return
        }

        // A valid stored config is emitted right away, then replaced by a freshly fetched one.
        val fileConfig = repository.fileSource.readConfig()
        if (fileConfig != null && repository.isValidConfig(fileConfig)) {
            collector.emit(fileConfig)

            val fetched = repository.fetchRemoteConfig()
            // A failed fetch returns null, leaving the stored config as the last emission.
            if (fetched != null && repository.isValidConfig(fetched)) {
                collector.emit(fetched)
            }
        } else {
            val fallback = repository.loadConfig()
            collector.emit(fallback)
        }
    }
}
