package com.norrivia.version.navigation

import androidx.fragment.app.Fragment
import com.norrivia.core.navigation.Navigator
import com.norrivia.core.navigation.ScreenType

/**
 * Builds the app-version screens (VersionScreenType) the app navigator shows.
 */
interface VersionNavigator : Navigator {
    fun createFragment(screen: ScreenType, data: Any?): Fragment
}
