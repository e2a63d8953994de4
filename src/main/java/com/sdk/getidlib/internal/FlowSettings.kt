/*
 * Flow-wide settings; the default getter builds a fresh instance on each access, with DEBUG
 * logging.
 */
package com.sdk.getidlib.internal

internal data class FlowSettings(val dictionary: String, val logLevel: LogLevel, val showLanguageChoice: Boolean) {

    companion object {

        val default: FlowSettings
            get() = FlowSettings("default", LogLevel.DEBUG, false)
    }
}
