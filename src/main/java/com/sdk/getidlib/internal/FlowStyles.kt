/*
 * Pairs light and dark themes; getDefault uses FlowTheme.default for both.
 */
package com.sdk.getidlib.internal

internal data class FlowStyles(val lightTheme: FlowTheme, val darkTheme: FlowTheme) {

    companion object {

        fun getDefault() = FlowStyles(FlowTheme.default, FlowTheme.default)
    }
}
