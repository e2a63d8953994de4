/*
 * Opens browser screens and the filter picker. BROWSER goes through openScreen with a fragment
 * chosen by SwitchCallback, and BROWSER_EXTERNAL passes the URL to an outside app through
 * ACTION_VIEW. Every other type goes through createFragment, which only builds the filter picker.
 */
package app.navigation

import app.analytics.ScreenVisitAnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.common.CountryConfig
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import filters.picker.FiltersPickerBottomSheet
import fragmentargs.withArgs
import wiki.IsKmpWikiEnabledUseCase
import app.compose.wrappers.SwitchCallback

/**
 * The navigator passes itself into SwitchCallback, and these fields are not read anywhere else in
 * this class.
 */
class BrowserFilterNavigator(
    val countryConfig: CountryConfig,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
    val isKmpWikiEnabledUseCase: IsKmpWikiEnabledUseCase,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    override fun createFragment(
        screen: ScreenType,
        data: Any?,
    ): Fragment = when (screen) {
        // data must be a FiltersPickerArgsData; the hard cast throws on any other value, and any
        // other screen type throws IllegalStateException.
        CoreUiScreenType.FILTER_PICKER_DIALOG -> FiltersPickerBottomSheet().withArgs(data as FiltersPickerArgsData)
        else -> error("Navigation for $screen is not provided.")
    }

    override fun navigateTo(
        activity: Activity?,
        screen: ScreenType,
        data: Any?,
        modality: Modality,
    ) {
        // For BROWSER, the fragment is built inside a lambda, so the switch waits until openScreen
        // calls it.
        when (screen) {
            // The page opens as the wiki screen or the browser screen, as SwitchCallback kind 1
            // picks from this navigator's country config and wiki flag.
            CoreUiScreenType.BROWSER -> openScreen(
                activity = activity,
                screen = screen,
                args = data,
                closeOnReturn = false,
                fragmentProvider = { SwitchCallback(data, 1, this).invoke() as Fragment },
            )

            // data must be a BrowserFragmentArgsData; the URL opens in whichever outside app
            // handles ACTION_VIEW.
            CoreUiScreenType.BROWSER_EXTERNAL -> activity?.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    // Inside apply, this.data is the Intent's data URI. The bare data on the next
                    // line is still the navigateTo argument.
                    this.data = Uri.parse(
                        (data as BrowserFragmentArgsData).url
                    )
                })

            else -> showFragment(
                fragmentActivity = activity,
                screen = screen,
                fragment = createFragment(screen, data),
                modality = modality,
            )
        }
    }
}
