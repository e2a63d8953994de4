package navigator

import app.navigation3.FragmentStackNavigator

/** An activity that opens its screens on a root stack and its dialog screens on an overlay stack above it. */
interface RootActivity {
    fun rootNavigator(): FragmentStackNavigator

    fun dialogNavigator(): FragmentStackNavigator
}
