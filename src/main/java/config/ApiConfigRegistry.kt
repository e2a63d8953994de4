/*
 * Keeps a process-wide map of API configurations keyed by their runtime class's simple name, held
 * in a state flow so observers see each registration.
 */
package config

import com.norrivia.multiplatform.network.configuration.ApiConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object ApiConfigRegistry {
    val configStore = MutableStateFlow<Map<String, ApiConfiguration>>(emptyMap())

    fun <T : ApiConfiguration> register(apiConfiguration: T) {
        configStore.update { current ->
            current.toMutableMap().apply {
                // A configuration of a class already registered replaces the earlier one.
                put(apiConfiguration::class.simpleName ?: "", apiConfiguration)
            }
        }
    }
}
