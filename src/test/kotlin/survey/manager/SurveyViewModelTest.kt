package survey.manager

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.flow3.SurveyRepository
import app.survey.prefs.CompletedSurveysStore
import app.user.session.UserSessionData
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import testutil.put

@RunWith(RobolectricTestRunner::class)
class SurveyViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun resumeHandsTheBundledConfigToTheRestManagerWhichAsksItsSurveyHostAndLoadsTheSignedInPlayersCompletedSurveys() = LoopbackApiServer(80).use { server ->
        online()
        // The survey server the app's bundled remote config names (http://localhost/, location gaming): its surveys here.
        server.put("/surveys-api/surveys?location=gaming&platform=android&target=com", "[]")
        val koin = GlobalContext.get()
        // Two surveys the player completed earlier, kept in the app's completed-surveys preferences under the player's id.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("completed_surveys_preferences", 0)
            .edit().putString("key_completed_surveys7", "nps-1, mood-2").commit()
        loggedIn(UserSessionData(7L, "ana", null, "s-7", null, null, null, null, "t-7"))

        // The app's lifecycle managers follow the process: as an activity resumes, the survey manager collects the
        // remote config's survey entry (a stream that stays open) and the signed-in player's id.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        idleUntil { runBlocking { withTimeoutOrNull(50) { koin.get<SurveyRepository>().getApi() } } != null }

        // The gaming surveys are asked of that host (another host, path or location would not be answered).
        assertEquals(emptyList<Any>(), runBlocking { withTimeout(10_000) { koin.get<SurveyRepository>().fetchGamingSurvey() } })
        assertEquals(setOf("nps-1", "mood-2"), firstValue(koin.get<CompletedSurveysStore>().surveysFlow))
    }
}
