/*
 * Builds and shows the survey popup: navigateTo creates the fragment through createFragment and
 * hands it to the base showFragment with the caller's modality. Only the SURVEY dialog type is
 * supported, and it requires a SurveyPagerArgsData argument.
 */
package app.navigation

import android.app.Activity
import fragmentargs.withArgs
import androidx.fragment.app.Fragment
import app.analytics.ScreenVisitAnalyticsLogger
import app.survey.SurveyScreenNavigator
import app.survey.analytics.AnalyticsEventLogger
import app.survey2.SurveyFragment
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.survey.navigation.SurveyDialogScreenType
import com.norrivia.survey.ui.pager.model.SurveyPagerArgsData

class SurveyNavigator(
    val surveyNavigator: SurveyScreenNavigator,
    val analyticsEventLogger: AnalyticsEventLogger,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
): BaseNavigationProvider(screenVisitAnalyticsLogger) {

    override fun navigateTo(
        activity: Activity?,
        fragmentScreen: ScreenType,
        pickerArgsData: Any?,
        modality: Modality
    ) {
        val fragment = createFragment(fragmentScreen, pickerArgsData)

        showFragment(activity, fragmentScreen, fragment, modality)
    }

    override fun createFragment(fragmentScreen: ScreenType, pickerArgsData: Any?): Fragment {
        return when (fragmentScreen) {
            // The argument is cast without a check, so a null or differently typed argument throws
            // instead of opening the survey.
            SurveyDialogScreenType.SURVEY ->
                (pickerArgsData as SurveyPagerArgsData
                        ).let {
                            // The fragment receives the pager args via withArgs and is then tagged
                            // through setAnalyticsName; in this branch the screen type is SURVEY,
                            // so the name is popup_survey.
                            SurveyFragment()
                                .apply { withArgs(it) }
                                .also { fragment ->
                                    val screenName = (if (fragmentScreen == SurveyDialogScreenType.SURVEY) {
                                        "popup_survey"
                                    } else {
                                        null
                                    })

                                    setAnalyticsName(fragment, screenName)
                                }
                        }
            else -> throw IllegalArgumentException("Navigation for $fragmentScreen is not provided.")
        }
    }
}
