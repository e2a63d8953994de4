package syvodor

import androidx.fragment.app.FragmentActivity
import app.navigation4.ScreenEvent
import app.navigation4.TransitionEvent
import app.user.UserServer
import com.norrivia.user.feature.syvodor.model.SyvoDorStepType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class SyvoDorViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun submittingTheCredentialsLogsInAndOpensTheReopenedAccount() {
        UserServer(body = """{"success":true,"code":200,"data":{"userId":7,"sessionId":"s-1","token":"t-1"}}""").connect().use { server ->
            val fragment = SyvoDorFragment()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(fragment, "reopen").commitNow()
            val viewModel = fragment.requireViewModel()
            val events = CopyOnWriteArrayList<ScreenEvent>()
            val watcher = CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) { viewModel.events.collect { events += it } }

            // The closed step's button moves on to the reopening step; the fields take the typed credentials.
            SyvoDorClickListener(fragment, 1).onClick(null)
            assertEquals(SyvoDorStepType.REOPENING, viewModel.reopenState.value.stepType)
            ReopenCallback(viewModel, 0)(" ana@example.com ")
            ReopenCallback(viewModel, 3)("secret")
            SyvoDorClickListener(fragment, 1).onClick(null)
            idleUntil { TransitionEvent.OPEN in events }
            watcher.cancel()

            val login = server.requests.single { it.startsWith("POST /api/v1/login") }
            assertTrue(login, login.contains(""""username":"ana@example.com"""") && login.contains(""""password":"secret""""))
            assertEquals(listOf<ScreenEvent>(TransitionEvent.OPEN), events.toList())
            assertEquals(false, viewModel.reopenState.value.isLoading)
        }
    }
}
