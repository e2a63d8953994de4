package com.sdk.getidlib.app.common.objects

import com.sdk.getidlib.internal.FlowTheme

/**
 * The SDK theme the screens are painted with; the default until the flow's styles arrive.
 */
object ThemeInstance {
    var theme: FlowTheme = FlowTheme.default
}
