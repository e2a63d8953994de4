/*
 * Supplies the Lotto screen to navigation. For LottoScreenType.LOTTO it creates a
 * LottoBrowserFragment tagged with the analytics name "lotto", and it throws for any other screen
 * type. When LOTTO is requested outside MainActivity, it stores the target in
 * UiHelpers.currentScreenData and finishes the current activity with RESULT_OK instead of showing
 * a fragment.
 */
package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.lotto.navigation.model.LottoScreenType
import analytics.lotto.LottoAnalyticsLogger
import app.analytics.ScreenVisitAnalyticsLogger
import browser.LottoBrowserFragment
import app.ui3.UiHelpers
import app.kyc.KycService

class LottoScreenNavigator(
    private val lottoNavigator: KycService,
    private val analyticsEventLogger: LottoAnalyticsLogger,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    /**
     * Only LOTTO produces a fragment. Any other screen type throws before the analytics name is
     * set.
     */
    override fun createFragment(screenType: ScreenType, argsData: Any?): Fragment =
        when (screenType) {
            LottoScreenType.LOTTO -> LottoBrowserFragment()
            else -> throw IllegalStateException("Unknown screen type: $screenType")
        }.apply {
            setAnalyticsName(
                this,
                when (screenType) {
                    LottoScreenType.LOTTO -> "lotto"
                    else -> null
                }
            )
        }

    override fun navigateTo(
        activity: Activity?,
        screenType: ScreenType,
        argsData: Any?,
        modality: Modality
    ) {
        // A null activity also takes this branch, because null is not a MainActivity. In that case
        // only the screen data is stored, and both calls below are skipped by `?.`.
        if (screenType == LottoScreenType.LOTTO && activity !is MainActivity) {
            // Remember the Lotto screen and close this activity so it is opened from the main one.
            UiHelpers.currentScreenData = ScreenData(
                screenType = LottoScreenType.LOTTO
            )
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            // Inside MainActivity, or for other screen types, the fragment is created and shown
            // directly.
            val fragment = createFragment(screenType, argsData)
            showFragment(activity, screenType, fragment, modality)
        }
    }
}
