/*
 * Tests how share links are produced. The first test goes from the invite dialog's share button on
 * a UserAccountActivity host to a chooser intent whose text is an AppsFlyer OneLink carrying the
 * invite. The second drives AppsFlyerShareViewModel directly: a repeated share within a second is
 * dropped, and a later one returns the same link. The view model gets the key-echo formatter,
 * Gson, a config provider that always emits a localhost lander, and RxSchedulers using the io
 * scheduler. Its resultSubject is observed with a TestObserver.
 */
package navigation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.core.os.bundleOf
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.appsflyer.AppsFlyerConfigProvider
import app.appsflyer.AppsFlyerShareConfig
import app.core.concurrency.RxSchedulers
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.R
import com.norrivia.link.appsflyer.AppsFlyerShareViewModel
import com.norrivia.link.share.ShareItemData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData
import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.NumberFormat
import kotlinx.coroutines.flow.flowOf
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import referral.ReferAFriendDialogFragment
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class AppsFlyerShareViewModelTest {

    /**
     * A minimal ShareItemData, so the view model can be fed an item with just a game id and name.
     */
    private data class GameShare(val gameId: String, val gameName: String) : ShareItemData

    private val formatter = KeyEchoTextFormatter()

    private val configProvider = object : AppsFlyerConfigProvider {
        // Emits a single config whose base and lander URLs both point at localhost.
        override fun observeShareConfig() = flowOf(AppsFlyerShareConfig("http://localhost/", socialLanderBaseUrl = "http://localhost/"))
    }

    private fun viewModel() = AppsFlyerShareViewModel(
        ApplicationProvider.getApplicationContext(),
        RxSchedulers(background = Schedulers.io()),
        formatter,
        Gson(),
        configProvider,
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theInviteDialogsShareButtonSharesTheAppsInviteLinkCarryingTheInvite() {
        online()
        // The app's managers start with the process; the deep-link handler sets the OneLink invite template.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The device has an app that takes shared text.
        val target = ComponentName("com.example.chat", "com.example.chat.ShareActivity")
        // Registering an activity that accepts ACTION_SEND with text/plain gives the chooser a
        // target to offer.
        shadowOf(context.packageManager).addActivityIfNotPresent(target)
        shadowOf(context.packageManager).addIntentFilterForActivity(target, IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The first argument is the user id and the second the referral code; both are checked in
        // the decoded link below.
        val invite = ReferAFriendDialogArgsData(
            "7", "ANA10", "ana", null, false, "Ana", ReferAFriendGlobalType.FREE, null, NumberFormat.getInstance(), "EUR", null, 10.0,
        )
        // The invite dialog (the account tab's INVITE_FRIENDS) over the account host, whose presenter shares the links.
        val intent = UserAccountActivity.createActivityIntent(
            context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        val dialog = ReferAFriendDialogFragment().apply { arguments = bundleOf("args_data" to invite) }
        // commitNow attaches the dialog at once, so its view exists for the button lookup.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        // The buttons take their listeners when the dialog's state is bound.
        val share = { dialog.view?.findViewById<View>(R.id.dialogPositiveButton) }
        idleUntil { share()?.hasOnClickListeners() == true }

        share()!!.performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // reads it.
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }

        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, and that intent's EXTRA_TEXT holds the link.
        val link = Uri.parse(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Only scheme, host and path are compared here; the query parameters are checked
        // separately below.
        assertEquals("https://app.onelink.me/norrivia", "${link.scheme}://${link.host}${link.path}")
        // deep_link_sub1 holds the shared item as Base64-encoded JSON. It is decoded with NO_WRAP
        // and must carry the invite's userId and referralCode.
        val item = String(Base64.decode(link.getQueryParameter("deep_link_sub1"), Base64.NO_WRAP))
        assertTrue(item, item.contains("\"userId\":\"7\"") && item.contains("\"referralCode\":\"ANA10\""))
        // Opened on the web, the link lands on the remote config's social lander (the bundled config's).
        assertEquals("http://localhost/", link.getQueryParameter("af_web_dp"))
    }

    @Test
    fun repeatedShareWithinASecondIsIgnoredAndLaterServedFromTheCache() {
        // Sets the invite OneLink id directly, because this test does not run the app start that
        // sets it in the first test.
        AppsFlyerLib.getInstance().setAppInviteOneLink("norrivia")
        val viewModel = viewModel()
        val shared = viewModel.resultSubject.test()
        val item = GameShare("g-7", "Lucky Seven")

        viewModel.updateShareData(item)
        // The second call comes straight after the first, inside the one-second window, so only
        // one link may be emitted.
        viewModel.updateShareData(item)
        shared.awaitCount(1)
        // The 300 ms pause gives a second share, had it been accepted, time to emit before the
        // count is checked.
        Thread.sleep(300)
        assertEquals(1, shared.values().size)
        val link = shared.values().single() as String

        // After the one-second window the same item may be shared again; its link comes from the cache.
        Thread.sleep(1200)
        // This call comes about 1.5 s after the first (300 + 1200 ms), past the one-second window,
        // so it is accepted.
        viewModel.updateShareData(item)
        shared.awaitCount(2)
        // Both emissions must be the identical string, showing the second share returned the first
        // link.
        shared.assertValues(link, link)
    }
}
