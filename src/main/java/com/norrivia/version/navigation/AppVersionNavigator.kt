package com.norrivia.version.navigation

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.version.dialog.VersionFragment
import com.norrivia.core.navigation.ScreenType

/**
 * The version module's navigator (app.functions.CaseFunction's Koin module registers it): its screen is the
 * app-version dialog, built with the screen's data as its "args_data" argument.
 */
class AppVersionNavigator : VersionNavigator {
    override fun createFragment(screen: ScreenType, data: Any?): Fragment =
        VersionFragment().apply { arguments = bundleOf("args_data" to data as Parcelable?) }
}
