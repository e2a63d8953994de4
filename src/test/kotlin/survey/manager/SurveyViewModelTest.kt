package survey.manager

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.common.BuildTypeConfig
import app.consent.FakeUserManager
import app.content.SurveyUserProvider
import app.flow3.SurveyRepository
import app.integration.NetworkClients
import app.integration.UserAgentConfig
import app.survey.prefs.CompletedSurveysStore
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.google.gson.Gson
import config2.AppConfig
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.metrics.NetworkClientMetricsInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import surveyconfig.SurveyApiConfig
import surveyprovider.SurveyApiConfigProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyViewModelTest {

    @Test
    fun resumeHandsTheConfigToTheRestManagerAndLoadsTheUsersCompletedSurveys() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = context.getSharedPreferences("completed_surveys", Context.MODE_PRIVATE)
        preferences.edit().putString("key_completed_surveys7", "nps-1, mood-2").commit()
        val store = CompletedSurveysStore(preferences)
        val configs = object : SurveyApiConfigProvider {
            override fun observeConfig(): Flow<SurveyApiConfig> =
                flowOf(SurveyApiConfig("http://127.0.0.1:9/", "HOME", "http://127.0.0.1:9/upload"))
        }
        val clients = NetworkClients(
            context,
            context.getSystemService(ConnectivityManager::class.java)!!,
            BuildTypeConfig(),
            NetworkClientMetricsInterceptor(),
            UserAgentConfig(AppConfig(appName = "games", versionName = "4.7.1")),
        )
        val repository = SurveyRepository(clients, configs, Gson())
        val users = object : FakeUserManager() {
            override fun observeUser(): Observable<UserSession> =
                Observable.just(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))
        }

        SurveyViewModel(repository, configs, SurveyUserProvider(users), store).handleResume()

        assertNotNull(withTimeout(10_000) { repository.fetchData() })
        assertEquals(setOf("nps-1", "mood-2"), withTimeout(10_000) { store.surveysFlow.first() })
    }
}
