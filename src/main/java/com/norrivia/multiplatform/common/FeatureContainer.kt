package com.norrivia.multiplatform.common

import com.norrivia.multiplatform.network.configuration.ApiConfiguration
import config.ApiConfigRegistry

/**
 * Base of a shared feature's object graph; a configuration given here or later is registered for
 * the feature's sources to read.
 */
abstract class FeatureContainer<T : ApiConfiguration>(configuration: T? = null) {
    init {
        configuration?.let { updateApiConfiguration(it) }
    }

    fun updateApiConfiguration(configuration: T) {
        ApiConfigRegistry.register(configuration)
    }
}
