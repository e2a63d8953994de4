package surveyprovider

import kotlinx.coroutines.flow.Flow
import surveyconfig.SurveyApiConfig

/** Gives the survey server config, again on every change. */
interface SurveyApiConfigProvider {
    fun observeConfig(): Flow<SurveyApiConfig>
}
