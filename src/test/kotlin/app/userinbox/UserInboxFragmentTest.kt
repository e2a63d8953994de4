package app.userinbox

import android.app.Application
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.attribution.ExtremePushManager
import app.navigation.BonusNavigator
import app.push.ConnectionManager
import app.integration.UserInboxObservable
import app.messages.UnreadMessages
import app.ui.binding3.FragmentUserInboxBinding
import com.google.common.reflect.e_2
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.user.navigation.model.UserBonusScreenType
import loopback.LoopbackApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testhosts.AndroidKeyStoreStandIn
import testutil.idleUntil
import testutil.online
import testutil.put
import testutil.rowTexts
import testutil.texts

/**
 * My messages from the app's start. One app start a class: each class runs in a JVM of its own, and the process
 * lifecycle owner and androidx-startup, both static, keep a JVM's first app, whose start restores the push SDK.
 */
internal abstract class MyMessagesTest {

    @After
    fun tearDown() {
        stopKoin()
        // The push SDK restored from the settings is let go again.
        ExtremePushManager.instance = null
        ExtremePushManager.appContextRef = null
    }

    private fun FragmentManager.inbox(): UserInboxFragment? =
        fragments.firstNotNullOfOrNull { f -> f as? UserInboxFragment ?: f.childFragmentManager.inbox() }

    protected fun entry(id: String, opened: Boolean) =
        """{"message":{"id":"$id","title":"Title $id","text":"Text $id"},"opened":$opened,"create_timestamp":1700000000}"""

    /** My messages opened from the app's start, with the push SDK's server the loopback one. */
    protected fun openMyMessages(server: LoopbackApiServer): ActivityController<UserAccountActivity> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        online()
        // The push SDK's settings saved at an earlier start, once its server (here the loopback one) gave the device
        // its user id; the app's start runs the SDK from them.
        AndroidKeyStoreStandIn.install()
        e_2.P(context)!!.edit().putString("server_url", server.baseUrl).putString("server_app_key", "app-key")
            .putString("SHARED_USER_ID", "push-user-1").commit()
        // The push SDK and the lifecycle managers start with the app (WorkManager first, as on a device: see
        // PushSettingsRestoreTest); on its resume the session manager starts the inbox presenter.
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup()
        GlobalContext.get().get<BonusNavigator>().navigateTo(host.get(), UserBonusScreenType.MY_MESSAGES, null, Modality.MODAL)
        return host
    }

    protected fun ActivityController<UserAccountActivity>.inboxBinding() =
        get().supportFragmentManager.inbox()?.binding as FragmentUserInboxBinding?
}

@RunWith(RobolectricTestRunner::class)
internal class UserInboxFragmentTest : MyMessagesTest() {

    @Test
    fun myMessagesListThePushServersInboxAndTheBadgeCountsTheUnreadOnes() {
        LoopbackApiServer().use { server ->
            server.put("/push/api/inboxMessageList", """{"code":200,"result":[${entry("m1", false)},${entry("m2", true)}]}""")
            val host = openMyMessages(server)
            val list = { host.inboxBinding()?.inboxList }
            idleUntil { (list()?.adapter?.itemCount ?: 0) >= 2 }
            assertTrue("items: ${list()?.adapter?.itemCount}", list()!!.adapter!!.itemCount >= 2)
            // The page lays the messages' rows out.
            idleUntil { "Title m2" in list()!!.rowTexts() }
            assertTrue(list()!!.rowTexts().containsAll(listOf("Title m1", "Text m1", "Title m2")))
            // The inbox asks for its one page of messages: the first 20.
            val asked = JSONObject(server.requests.first { it.path == "/push/api/inboxMessageList" }.body)
            assertEquals(0 to 20, asked.getInt("offset") to asked.getInt("limit"))
            // The badge's count, as the notifications hub reads it.
            assertEquals(UnreadMessages(1), GlobalContext.get().get<UserInboxObservable>().observeUnreadMessages().blockingFirst())

            // Leaving the messages reports the unread one opened to the push server, and the SDK's request thread runs on.
            host.pause()
            idleUntil { server.requests.any { it.path == "/push/api/actionHit" } }
            assertEquals("m1", JSONObject(server.requests.single { it.path == "/push/api/actionHit" }.body).getString("data"))
            assertTrue(ConnectionManager.getInstance().handlerThread.isAlive)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
internal class UserInboxEmptyStateTest : MyMessagesTest() {

    @Test
    fun myMessagesWithNoMessagesShowItsEmptyState() {
        LoopbackApiServer().use { server ->
            server.put("/push/api/inboxMessageList", """{"code":200,"result":[]}""")
            val host = openMyMessages(server)
            idleUntil { host.inboxBinding()?.inboxEmptyView?.isVisible == true }
            val binding = host.inboxBinding()!!
            assertTrue(binding.inboxEmptyView.isVisible && !binding.inboxList.isVisible)
            assertTrue(binding.inboxEmptyView.texts().toString(), "inbox.no_messages" in binding.inboxEmptyView.texts())
        }
    }
}
