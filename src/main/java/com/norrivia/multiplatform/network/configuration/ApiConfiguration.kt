package com.norrivia.multiplatform.network.configuration

/**
 * A feature's API settings, registered in ApiConfigRegistry under its class's simple name.
 */
interface ApiConfiguration
