package io

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import app.consent.loggedIn
import app.featureflags3.UserDataConfigProvider
import app.navigation.ScreenNavigator
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.navigation.UserScreenType
import java.time.Duration
import ko.AlreadyClaimedReward
import ko.ClaimableReward
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import raf.api.RafApiService
import testutil.idleUntil
import testutil.online
import testutil.put
import com.norrivia.user.feature.raf.model.RafEntrypoint
import com.norrivia.user.feature.raf.model.ReferFriendArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferFriendFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun copyingTheReferralCodePutsItOnTheClipboard() {
        // Not made visible: the compose content is not drawn.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val fragment = ReferFriendFragment().apply { arguments = bundleOf("args_data" to ReferFriendArgsData(RafEntrypoint.MENU)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The screen listens for its view model's events once resumed (on the IO dispatcher), as before a user's tap.
        repeat(25) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        fragment.viewModel.onAction(CopyCodeClick("ANA10", "Copied"))
        val deadline = System.currentTimeMillis() + 10_000
        while (!clipboard.hasPrimaryClip() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("ANA10", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun theReferAFriendScreenOpenedFromALinkShowsTheSignedInPlayersFriends() {
        LoopbackApiServer().use { server ->
            server.put("/api-gw/loyalty/getStatus?username=ana", """{"friends":[{"id":11,"firstName":"Rita","isConfirmed":true},{"id":12,"firstName":"Ivo","isConfirmed":false}]}""")
            server.put("/api-gw/loyalty/getInfo", "{}")
            online()
            // The app's managers follow the process lifecycle, as the manifest's startup provider sets it up.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            loggedIn()
            val koin = GlobalContext.get()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The session manager's resume sync hands the bundled user API to the loyalty client; the user API is then
            // this loopback server, handed on the same way.
            val raf = koin.get<RafApiService>()
            runBlocking {
                withTimeout(20_000) { raf.fetchData() }
                raf.updateValue(koin.get<UserDataConfigProvider>().configFlow.first().copy(userApiEndpoint = "${server.baseUrl}/"))
            }

            // A refer-a-friend link (banner) opens the screen through the app's navigator, in the activity it starts.
            koin.get<ScreenNavigator>().navigate(
                host, CommonActivityScreenType.MAIN_SCREEN,
                ScreenData(UserScreenType.REFER_FRIEND, ReferFriendArgsData(RafEntrypoint.BANNER)), Modality.UNSPECIFIED,
            )
            val intent = shadowOf(host).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            fun FragmentManager.find(): ReferFriendFragment? =
                fragments.firstNotNullOfOrNull { it as? ReferFriendFragment ?: it.childFragmentManager.find() }
            val fragment = { (screen as FragmentActivity).supportFragmentManager.find() }
            idleUntil(Duration.ofMillis(16)) { fragment()?.viewModel?.uiState?.value is ReferFriendUiState }

            val state = fragment()?.viewModel?.uiState?.value
            assertTrue("$state, requests ${server.requests.map { it.path }}", state is ReferFriendUiState)
            assertEquals(listOf(AlreadyClaimedReward("11"), ClaimableReward("12")), (state as ReferFriendUiState).friendsUiState!!.items)
        }
    }
}
