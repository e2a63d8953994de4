package survey.manager

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.flow3.SurveyRepository
import app.remoteconfig.api.RemoteConfigFetcher
import app.survey.prefs.CompletedSurveysStore
import app.user.session.UserSessionData
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.firstValue
import testutil.idleUntil
import testutil.online
import testutil.putAppConfig

@RunWith(RobolectricTestRunner::class)
class SurveyViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun resumeHandsTheConfigToTheRestManagerAndLoadsTheSignedInPlayersCompletedSurveys() = LoopbackApiServer().use { server ->
        online()
        // The survey server is the remote config's survey entry, served by the loopback config server.
        server.putAppConfig("survey", JsonObject().apply {
            addProperty("baseUrl", "${server.baseUrl}/")
            addProperty("location", "gaming")
            addProperty("uploadUrl", "${server.baseUrl}/upload")
        })
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        // Two surveys the player completed earlier, kept in the app's completed-surveys preferences under the player's id.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("completed_surveys_preferences", 0)
            .edit().putString("key_completed_surveys7", "nps-1, mood-2").commit()
        loggedIn(UserSessionData(7L, "ana", null, "s-7", null, null, null, null, "t-7"))

        // The app's lifecycle managers follow the process: as an activity resumes, the survey manager collects the
        // remote config's survey entry (a stream that stays open) and the signed-in player's id.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        idleUntil { runBlocking { withTimeoutOrNull(50) { koin.get<SurveyRepository>().getApi() } } != null }

        assertEquals(setOf("nps-1", "mood-2"), firstValue(koin.get<CompletedSurveysStore>().surveysFlow))
    }
}
