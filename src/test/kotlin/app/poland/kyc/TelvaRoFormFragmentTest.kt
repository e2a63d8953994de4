package app.poland.kyc

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags3.UserDataConfigProvider
import app.payments.UserApiService
import app.remoteconfig.api.RemoteConfigFetcher
import app.ui.binding2.KycFormBinding
import app.user.session.UserSessionData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testhosts.LoopbackHttpServer
import testhosts.RecordingHttpServer

@RunWith(RobolectricTestRunner::class)
class TelvaRoFormFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aUserWithoutFullKycSendsTheBankNumberAndPhoneForValidation() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        LoopbackHttpServer(200, "application/json", """{"configString":"{}","baseUrl":"https://cdn.test/"}""").use { configServer ->
            RecordingHttpServer().use { userServer ->
                val koin = GlobalContext.get()
                runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "pl")) }
                val settings = runBlocking { koin.get<UserDataConfigProvider>().configFlow.first() }
                koin.get<UserApiService>().syncConfig(settings.copy(userApiEndpoint = userServer.baseUrl)).blockingAwait()
                // A signed-in user whose nationality is not the app's: only the bank number and phone are asked.
                (koin.get<UserManager>() as UserRepository).loginEvents
                    .onNext(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))
                val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                val fragment = TelvaRoFormFragment()
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
                idleUntil { fragment.presenter.formDataWrapper != null }

                val binding = fragment.binding as KycFormBinding
                binding.phoneView.text = "600700800"
                binding.bankNumberView.text = "12345678901234567890123456"
                shadowOf(Looper.getMainLooper()).idle()
                binding.submitButton.performClick()

                val request = userServer.takeRequest()
                assertEquals("POST /api/v1/validateRegistrationData", "${request.method} ${request.path}")
                assertTrue(request.body, request.body.contains("\"iban\":\"PL12345678901234567890123456\""))
                assertTrue(request.body, request.body.contains("\"phone\":\"600700800\""))
            }
        }
    }
}
