package phoneverification

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.consent.UserManager
import app.consent.UserRepository
import app.events.NavigateBackEvent
import app.featureflags3.UserDataConfigProvider
import app.notifications.FragmentProvider
import app.payments.UserApiService
import app.user.session.UserSessionData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import testhosts.RecordingHttpServer

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTypedSmsCodeIsCheckedByTheServerAndAVerifiedNumberGoesBack() {
        RecordingHttpServer().use { server ->
            val koin = GlobalContext.get()
            // The user API points at the loopback server, as the session manager syncs it from the user settings.
            val settings = runBlocking { koin.get<UserDataConfigProvider>().configFlow.first() }
            koin.get<UserApiService>().syncConfig(settings.copy(userApiEndpoint = server.baseUrl)).blockingAwait()
            (koin.get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = PhoneVerificationFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // The screen's own view model, from the fragment's store.
            val viewModel = ViewModelProviderFactory(fragment, FragmentProvider(fragment, 10), 0).invoke() as PhoneVerificationViewModel

            runBlocking { withTimeout(10_000) { viewModel.verifyCode("123456") } }

            val request = server.takeRequest()
            assertEquals("POST /api/v1/validateSmsCode", "${request.method} ${request.path}")
            assertTrue(request.body, request.body.contains("123456"))
            assertTrue(viewModel.uiState.value.navigation is NavigateBackEvent)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
