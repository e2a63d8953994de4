package survey

import app.flow3.SurveyRepository
import network.metrics.ClientMetricsSender
import surveyview.SurveyWebViewProvider

// Named only by the Koin definitions (app.di8.ServiceFactory 14), which build it.
class SurveyFlowProcessor(
    val webViewProvider: SurveyWebViewProvider,
    val repository: SurveyRepository,
    val clientMetricsSender: ClientMetricsSender,
)
