/*
 * Tests response validation, which looks for nulls that Gson placed in non-null Kotlin properties.
 * It reports each one as a path from the root, in the form ".shops[1].name is null". The first
 * test runs the validation coroutine directly and expects no report while the validation flag is
 * off. The last test turns the flag on through the Koin graph, makes a real user API call, and
 * reads the resulting lines from a Timber tree.
 */
package app.feature.responsevalidation

import androidx.camera.core.c_2
import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags.FeatureFlagManager
import app.user.UserServer
import app.featureflags.data.LaunchDarklyFeatureRepository
import com.google.gson.Gson
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.games.core.CrashlyticsReporter
import featureflag.LaunchDarklyFlagRepository
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import featuremapping.RepositoryMapper
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import testutil.flags
import testutil.idleUntil
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ResponseValidationCoroutineTest {

    @After
    fun tearDown() {
        stopKoin()
        // Timber's trees are process-wide, so the one planted below is removed after each test.
        Timber.uprootAll()
    }

    /**
     * name is a non-null String and address is nullable, so only a missing name counts as invalid.
     */
    data class ApiShop(val id: String, val name: String, val address: String?)

    data class ApiShops(val shops: List<ApiShop>)

    // A shop without a name: Gson leaves null in the non-null property.
    private val parsed = Gson().fromJson(
        """{"shops":[{"id":"1","name":"Centro","address":null},{"id":"2"}]}""",
        ApiShops::class.java,
    )

    /**
     * The flag manager is assembled by hand around a LaunchDarkly-backed use case. No value is set
     * for the validation flag, and the test expects it to read as off.
     */
    @Test
    fun invalidResponseIsNotReportedWhileTheFlagIsOff() = runBlocking {
        LDClient.init(mapOf("default" to "mob-default"), LDContext.builder("install-1").build())
        val useCase = GetFeatureFlagForProjectUseCase(
            LaunchDarklyFeatureRepository(LaunchDarklyFlagRepository(Gson()), RepositoryMapper())
        )
        val flags = FeatureFlagManager(
            ProjectFeatureFlagHolder(useCase),
            ProjectFeatureFlagHolderThree(useCase),
            IntFeatureFlagUseCase(useCase),
            DoubleFeatureFlagUseCase(useCase),
            ProjectFeatureFlagHolderTwo(useCase),
            FeatureFlagRepositoryHolder(useCase.repository),
            LogAnalyticsEventUseCase(),
        )
        /**
         * Every error passed to the reporter lands in this list.
         */
        val reported = mutableListOf<Throwable>()
        val reporter = object : CrashlyticsReporter {
            override fun recordError(exception: Throwable, vararg logs: String) {
                reported.add(exception)
            }
        }
        /**
         * The validator gets the parsed body and a 200 response for it, built by hand without any
         * network call.
         */
        val response = Response.success(
            parsed,
            okhttp3.Response.Builder().code(200).message("OK").protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://127.0.0.1/shops").build()).build(),
        )

        /**
         * Runs the validation to the end; the assertion below needs that no report was recorded.
         */
        ResponseValidationCoroutine(ValidationDependencies(Gson(), reporter, flags), parsed, response).run()

        assertTrue(reported.isEmpty())
    }

    @Test
    fun nullInNonNullFieldIsFoundWithItsPathWhileNullableFieldsPass() {
        val logs = mutableListOf<String>()

        c_2.K(parsed, logs, "")

        // Only shop 1's name is listed. Its address is also null, but that property is nullable,
        // and shop 0 has every field set.
        assertEquals(listOf(".shops[1].name is null"), logs)
    }

    @Test
    fun aUserApiAnswerWithANullInANonNullFieldIsReportedWithItsPath() {
        // What the app logs (the crash reporter's lines and errors go to the app log).
        val logged = CopyOnWriteArrayList<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // A logged throwable's message is kept in place of the line's text, so errors can
                // be matched by their message.
                logged += t?.message ?: message
            }
        })
        // The monitoring flag on, as the flag service gives it.
        GlobalContext.get().loadModules(listOf(module { single { flags(mapOf("monitoring.api-response-validation-enabled" to true)) } }))

        // The player's limits from the user server, one without its type, period and status.
        UserServer(body = """{"success":true,"data":[{"id":"l1","amount":5.0}]}""").connect().use {
            // runCatching lets the fetch fail on the incomplete limit without ending the test;
            // only the log lines are checked.
            runCatching { (GlobalContext.get().get<UserManager>() as UserRepository).fetchPlayerLimits().blockingGet() }
            // Waits for the report's headline line, after which the per-field lines are checked.
            idleUntil { logged.any { it.startsWith("Response contains invalid field values") } }
        }

        // The whole log is the failure message, so a miss shows every line that was logged.
        assertTrue(logged.toString(), logged.containsAll(listOf(".data[0].type is null", ".data[0].status is null")))
    }
}
