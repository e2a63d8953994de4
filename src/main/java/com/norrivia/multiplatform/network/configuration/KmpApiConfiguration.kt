/*
 * Lets shared code wait for a feature's configuration that another part of the app registers in
 * ApiConfigRegistry later on. getConfig turns the registry's store into a one-shot, time-limited
 * read.
 */
package com.norrivia.multiplatform.network.configuration

import config.ApiConfigRegistry
import config.ConfigNotFoundException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Each value the configStore emits is looked up by T's simple name. An entry of another type under
 * that name is skipped, and the wait goes on. Any upstream error, not only the timeout, is
 * rethrown as ConfigNotFoundException.
 */
object KmpApiConfiguration {
    /**
     * Waits up to [timeout] for a configuration of type [T] to be registered, else throws
     * ConfigNotFoundException.
     */
    suspend inline fun <reified T : ApiConfiguration> getConfig(timeout: Duration = 5.seconds): T =
        ApiConfigRegistry.configStore
            .mapNotNull { it[T::class.simpleName] }
            .filterIsInstance<T>()
            .timeout(timeout)
            .catch { throw ConfigNotFoundException(T::class.simpleName.orEmpty()) }
            .first()
}
