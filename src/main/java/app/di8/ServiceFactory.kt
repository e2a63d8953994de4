/*
 * Supplies objects to a Koin scope, picking one branch by an integer fixed at construction. Koin
 * calls invoke with the scope and parameters. Most branches return an object the scope already
 * resolves under its own type, so several definitions can share one binding. Index 3 and indices
 * 14, 19, 20 and 21 build new objects, pulling their dependencies from the same scope.
 */
package app.di8

import analytics.wiring.AnalyticsManager
import android.content.Context
import com.google.gson.Gson
import com.norrivia.games.core.CrashlyticsDelegate
import database.DatabaseHolder
import integration.DeviceLocaleBridge
import app.integration.InAppReviewTrigger
import integration.NotificationPayloadProcessor
import integration.UserStateCache
import network.metrics.ClientMetricsSender
import org.koin.core.parameter.ParametersHolder
import preferences.AppPreferences
import com.norrivia.vendor.review.InAppReviewManager
import org.koin.core.scope.Scope as DiScope
import app.content.CountryConfigHolder
import app.content.AppModule as RegistrationPresenter
import survey.SurveyFlowProcessor
import app.flow3.SurveyRepository
import surveyview.SurveyWebViewProvider
import kotlin.jvm.functions.Function2

/**
 * Singleton definition selected by [index]; most entries expose an instance
 * already held by the scope under another type.
 */
class ServiceFactory(private val index: Int) : Function2<DiScope, ParametersHolder, Any> {
    /**
     * The parameters are never read. Any index not matched below, including negatives and values
     * above 22, falls to the else branch and resolves RegistrationPresenter.
     */
    override fun invoke(scope: DiScope, params: ParametersHolder): Any = when (index) {
        0 -> scope.get<DatabaseHolder>()
        1 -> scope.get<RegistrationPresenter>()
        2 -> scope.get<AnalyticsManager>()
        3 -> CrashlyticsDelegate()
        4 -> scope.get<UserStateCache>()
        5 -> scope.get<RegistrationPresenter>()
        6 -> scope.get<RegistrationPresenter>()
        7 -> scope.get<RegistrationPresenter>()
        8 -> scope.get<RegistrationPresenter>()
        9 -> scope.get<DeviceLocaleBridge>()
        10 -> scope.get<UserStateCache>()
        11 -> scope.get<RegistrationPresenter>()
        12 -> scope.get<RegistrationPresenter>()
        13 -> scope.get<CountryConfigHolder>()
        // The three dependencies are resolved in constructor order. The call fails if the scope
        // has no binding for any of them.
        14 -> SurveyFlowProcessor(scope.get<SurveyWebViewProvider>(), scope.get<SurveyRepository>(), scope.get<ClientMetricsSender>())
        15 -> scope.get<UserStateCache>()
        16 -> scope.get<RegistrationPresenter>()
        17 -> scope.get<RegistrationPresenter>()
        18 -> scope.get<NotificationPayloadProcessor>()
        19 -> AppPreferences()
        20 -> InAppReviewTrigger(scope.get<InAppReviewManager>())
        // This needs both a Context and a Gson bound in the scope.
        21 -> InAppReviewManager(scope.get<Context>(), scope.get<Gson>())
        22 -> scope.get<RegistrationPresenter>()
        else -> scope.get<RegistrationPresenter>()
    }
}
