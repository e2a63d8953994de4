package com.sdk.getidlib.app.navigation

import androidx.fragment.app.Fragment
import com.sdk.getidlib.ui.global.GetIDActivity

/** Moves a running flow from screen to screen in the SDK's screen host, once [activity] has opened. */
class FlowNavigator {
    var activity: GetIDActivity? = null

    fun show(screen: Fragment) {
        activity?.show(screen)
    }
}
