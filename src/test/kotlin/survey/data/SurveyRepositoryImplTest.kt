/*
 * Survey answers uploaded end to end against a LoopbackApiServer. The server serves a remote
 * config whose "survey" entry points back at itself. RemoteConfigFetcher is aimed at the server
 * and a login event is published. The test waits until SurveyApiConfigProvider emits a config,
 * resumes an activity and waits until the survey repository returns its API. Then
 * SurveyRepositoryApi's submitSurvey posts the answers, and the single /upload request's method,
 * Base64 Survey-Metadata header and body are checked.
 */
package survey.data

import android.util.Base64
import app.api.ApiRemoteConfigConfig
import app.consent.UserRepository
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.Gson
import app.survey.answer.AnswerDetails
import app.user.session.UserSessionData
import com.norrivia.survey.domain.model.QuestionType
import com.norrivia.user.data.model.UserData
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.flow3.SurveyRepository
import testutil.idleUntil
import org.robolectric.Robolectric
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repository.SurveyRepositoryApi
import surveyconfig.SurveyApiConfig
import surveyprovider.SurveyApiConfigProvider
import testutil.online
import testutil.putAppConfig

@RunWith(RobolectricTestRunner::class)
class SurveyRepositoryImplTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun answersAreUploadedWithTheSurveyTimesInTheMetadata() = runBlocking {
        // use closes the server when the block ends, even after a failed assertion.
        LoopbackApiServer().use { server ->
            online()
            // The upload URL is the server's /upload path, which the request lookup below expects.
            val config = SurveyApiConfig("${server.baseUrl}/", "HOME", "${server.baseUrl}/upload")
            // The survey server is the remote config's survey entry, served by the loopback config server.
            server.putAppConfig("survey", Gson().toJsonTree(config).asJsonObject)
            val koin = GlobalContext.get()
            // Points the remote config fetcher at the loopback server with locale "en".
            koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en"))
            // The user's second field is the value the metadata's user_id is expected to equal.
            koin.get<UserRepository>().loginEvents.onNext(UserSessionData(7L, "ana", null, "s", UserData(), null, null, null, "t"))

            // Waits until the config provider has emitted its first survey config.
            withTimeout(10_000) { koin.get<SurveyApiConfigProvider>().observeConfig().first() }
            // The app's lifecycle managers follow the process: as an activity resumes, the survey manager hands the
            // config to the survey repository.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            Robolectric.buildActivity(FragmentActivity::class.java).setup()
            // Each poll gives getApi 50 ms, so an API that is not ready yet returns null and the
            // poll retries instead of hanging.
            idleUntil { runBlocking { withTimeoutOrNull(50) { koin.get<SurveyRepository>().getApi() } } != null }
            withTimeout(10_000) {
                val repository = koin.get<SurveyRepositoryApi>()
                // The repository bound in the graph is expected to be the concrete
                // SurveyRepositoryImpl.
                assertTrue(repository is SurveyRepositoryImpl)
                // Start 100 and end 200 are expected back as the strings "100" and "200" in the
                // metadata.
                repository.submitSurvey(
                    "nps-1", mapOf("q7" to AnswerDetails("Slots, Bingo", QuestionType.MULTI_SELECTION)), 100L, 200L,
                )
            }

            // single() fails unless exactly one request reached /upload.
            val upload = server.requests.single { it.path == "/upload" }
            assertEquals("POST", upload.method)
            // The header is Base64 without line breaks, so it is decoded with NO_WRAP before the
            // JSON fields are matched.
            val metadata = String(Base64.decode(upload.headers["Survey-Metadata"], Base64.NO_WRAP))
            assertTrue(metadata, metadata.contains("\"start_time_timestamp\":\"100\""))
            assertTrue(metadata, metadata.contains("\"end_time_timestamp\":\"200\""))
            assertTrue(metadata, metadata.contains("\"platform\":\"android\""))
            assertTrue(metadata, metadata.contains("\"user_id\":\"ana\""))
            assertTrue(upload.body, upload.body.contains("nps-1") && upload.body.contains("q7"))
            // The multi-selection answer "Slots, Bingo" is expected in the body as separate
            // values, never as the joined string.
            assertTrue(upload.body, upload.body.contains("Slots") && upload.body.contains("Bingo") && !upload.body.contains("Slots, Bingo"))
        }
    }
}
