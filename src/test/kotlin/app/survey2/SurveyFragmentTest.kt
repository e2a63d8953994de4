/*
 * Drives the whole survey flow end to end on Robolectric. A loopback server serves a
 * three-question survey and the remote config that points the survey API at it. The test logs a
 * user in, starts a host activity and navigates to the survey. It then answers a single-choice, a
 * multi-choice and a free-text question in turn. The helpers locate each question page in the
 * nested fragment tree and list the inputs on that page. The test waits on the looper until each
 * state is reached and finally checks the uploaded answers.
 */
package app.survey2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.navigation.ScreenNavigator
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.JsonObject
import app.user.session.UserSessionData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.R
import com.norrivia.survey.navigation.SurveyDialogScreenType
import com.norrivia.survey.ui.pager.model.SurveyPagerArgsData
import com.norrivia.survey.ui.survey.model.SurveyArgsData
import com.norrivia.user.data.model.UserData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import survey.SurveyQuestionAdapter
import surveyconfig.SurveyApiConfig
import surveyprovider.SurveyApiConfigProvider
import testutil.idleUntil
import testutil.online
import testutil.put
import testutil.putAppConfig

@RunWith(RobolectricTestRunner::class)
class SurveyFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Searches depth-first through this manager and every child manager, listing matches in the
     * order it finds them.
     */
    private fun FragmentManager.find(type: Class<out Fragment>): List<Fragment> =
        fragments.flatMap { f -> listOf(f).filter { type.isInstance(it) } + f.childFragmentManager.find(type) }

    /**
     * Returns the view of the question page with this id, or null while the page or its view does
     * not exist yet.
     */
    private fun page(survey: Fragment, questionId: String): View? =
        survey.childFragmentManager.find(SurveyQuestionAdapter::class.java)
            .firstOrNull { ((it as SurveyQuestionAdapter).argsData as SurveyArgsData).question.id == questionId }?.view

    /**
     * Lists only direct children of the given type; a group not yet inflated gives an empty list,
     * so the helper is safe to poll.
     */
    private inline fun <reified V : View> View.inputs(group: Int): List<V> =
        (findViewById<ViewGroup>(group)?.children ?: emptySequence()).filterIsInstance<V>().toList()

    @Test
    fun theSurveyShowsItsQuestionsInTurnAndSubmitsTheAnswers() = LoopbackApiServer().use { server ->
        server.put(
            "/surveys-api/surveys/nps-1",
            """{"surveyId":"nps-1","questions":[
                {"id":"q1","text":"What do you play most?","isRequired":true,"type":"SELECT",
                 "options":[{"id":"slots","text":"Slots"},{"id":"bingo","text":"Bingo"}]},
                {"id":"q2","text":"What else would you like?","isRequired":true,"type":"SELECT","isMultiSelection":true,
                 "options":[{"id":"poker","text":"Poker"},{"id":"lotto","text":"Lotto"}]},
                {"id":"q3","text":"Anything to add?","isRequired":true,"type":"FREE_TEXT"}]}""",
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        online()
        // The survey server is the remote config's survey entry: the config server on loopback serves the app's
        // bundled config with one.
        server.putAppConfig("survey", JsonObject().apply {
            addProperty("baseUrl", "${server.baseUrl}/")
            addProperty("location", "gaming")
            addProperty("uploadUrl", "${server.baseUrl}/upload")
        })
        val koin = GlobalContext.get()
        // Points the remote config fetcher at the loopback server, so the entry above is what gets
        // loaded.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        // Waits until the survey config is available and checks that it carries the loopback
        // values.
        val config = runBlocking { withTimeout(10_000) { koin.get<SurveyApiConfigProvider>().observeConfig().first() } }
        assertEquals(SurveyApiConfig("${server.baseUrl}/", "gaming", "${server.baseUrl}/upload"), config)
        loggedIn(UserSessionData(7L, "ana", null, "s-7", UserData(), null, null, null, "t-7"))
        // A logged-in user account screen serves as the activity that hosts the survey dialog.
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        // The app's lifecycle managers follow the process as the manifest's startup provider sets it up: as the activity
        // resumes, the survey manager hands the config to the survey repository.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()

        koin.get<ScreenNavigator>().navigate(host, SurveyDialogScreenType.SURVEY, SurveyPagerArgsData("nps-1"), Modality.UNSPECIFIED)

        var survey: Fragment? = null
        // The survey fragment is found once and kept, and the loop waits until the first page
        // shows its two radio buttons.
        idleUntil {
            survey = survey ?: host.supportFragmentManager.find(SurveyFragment::class.java).firstOrNull()
            survey?.let { page(it, "q1")?.inputs<RadioButton>(R.id.singleSelectionView)?.size } == 2
        }
        // If the page is missing, the message lists the pager's item count, the child fragments
        // and the requests made, to make the failure easier to trace.
        val first = checkNotNull(page(survey!!, "q1")) {
            "survey $survey, pages ${(survey as? SurveyFragment)?.viewPager?.adapter?.itemCount}, " +
                "children ${survey?.childFragmentManager?.fragments}, requests ${server.requests.map { it.method + it.path }}"
        }
        assertEquals("What do you play most?", first.findViewById<TextView>(R.id.titleText)!!.text.toString())
        val next = survey!!.requireView().findViewById<View>(R.id.nextButton)!!
        // The next button first becomes visible but stays disabled, because the first question is
        // required and still unanswered.
        idleUntil { next.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, next.visibility)
        assertFalse("a required question unanswered holds the next button", next.isEnabled)

        // Picking "Bingo" answers the first question, which enables the next button.
        first.inputs<RadioButton>(R.id.singleSelectionView).single { it.text == "Bingo" }.performClick()
        idleUntil { next.isEnabled }
        assertTrue("answered, the next button goes on", next.isEnabled)
        next.performClick()
        // The pager moves to index 1, where the required multi-choice question disables the next
        // button again until something is checked.
        idleUntil { page(survey!!, "q2")?.inputs<CheckBox>(R.id.multiSelectionView)?.size == 2 && !next.isEnabled }
        assertEquals(1, (survey as SurveyFragment).viewPager!!.currentItem)
        assertEquals("What else would you like?", page(survey!!, "q2")!!.findViewById<TextView>(R.id.titleText)!!.text.toString())

        page(survey!!, "q2")!!.inputs<CheckBox>(R.id.multiSelectionView).single { it.text == "Lotto" }.performClick()
        idleUntil { next.isEnabled }
        // The next button takes a click half a second after the last one.
        Thread.sleep(500)
        next.performClick()
        // The wait ends once the free-text field is shown and the next button is disabled again.
        idleUntil { page(survey!!, "q3")?.findViewById<EditText>(R.id.editText)?.visibility == View.VISIBLE && !next.isEnabled }
        // The typed text reaches the answers through the page's event receiver.
        page(survey!!, "q3")!!.findViewById<EditText>(R.id.editText)!!.setText("More live tables")
        idleUntil { next.isEnabled }
        Thread.sleep(500)
        next.performClick()
        // The last click on next submits the survey, and the loop waits until the upload request
        // arrives.
        idleUntil { server.requests.any { it.path == "/upload" } }

        val upload = server.requests.single { it.path == "/upload" }
        // The body holds the survey id and the two chosen options.
        assertTrue(upload.body, upload.body.contains("nps-1") && upload.body.contains("bingo") && upload.body.contains("lotto"))
        // Both question ids are present, and the unpicked "slots" option is absent.
        assertTrue(upload.body.contains("q1") && upload.body.contains("q2") && !upload.body.contains("slots"))
        // The free-text answer is sent together with its question id.
        assertTrue(upload.body, upload.body.contains("q3") && upload.body.contains("More live tables"))
    }
}
