/*
 * Checks that ticking a contact channel on the privacy settings screen posts the change to the
 * server and replaces the session's user data. A config provider with fixed values is put in the
 * graph and a user server is connected. A login event with two disabled channels is pushed into
 * the user repository before the fragment is added. The test then ticks Email, saves, and waits
 * until both the request and the new session data have arrived.
 */
package app.privacysettings

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import com.norrivia.user.feature_account.databinding.FragmentPrivacySettingsBinding
import app.user.UserServer
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.ContactPreference
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsViewTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Every flow and observable here emits the given config once, and the user state flow emits
     * nothing.
     */
    private class Configs(config: UserFeatureAccountConfig) : ConfigProvider {
        override val configFlow = flowOf(config)
        override val firstFlow = configFlow
        override val config = configFlow
        override val configObservable: Observable<UserFeatureAccountConfig> = Observable.just(config)
        override fun observeConfigAsFlow() = configObservable
        override val appConfigFlow = configFlow
        override val userStateFlow = emptyFlow<Any>()
    }

    @Test
    fun tickedChannelIsSavedToTheServerAndTheSession() {
        // Registered before the fragment is created, so its lookup of the provider finds this one.
        loadKoinModules(module { single<ConfigProvider> { Configs(emptyUserFeatureAccountConfig()) } })
        UserServer().connect().use { server ->
            val users = GlobalContext.get().get<UserManager>() as UserRepository
            val data = UserData(
                contactPreferences = listOf(ContactPreference("Email", false), ContactPreference("Sms", false)),
                marketingConsent = true,
            )
            // The session starts with Email and Sms both off and marketing consent on.
            users.loginEvents.onNext(UserSessionData(1L, "ana", null, "s1", data, UserDetails(userId = 1L), null, null, null))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = PrivacySettingsView()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding as FragmentPrivacySettingsBinding
            // The checkboxes are set up asynchronously once the session and config are read.
            idleUntil { fragment.visibleCheckboxes != null }
            // Only channels in the user's preferences are shown: Email is listed, and Whatsapp,
            // which is not, stays hidden.
            assertEquals(View.VISIBLE, binding.checkboxEmail.visibility)
            assertEquals(View.GONE, binding.checkboxWhatsapp.visibility)

            binding.checkboxEmail.setChecked(true)
            binding.saveButton.performClick()
            // The identity check waits for a new data object in the session, not a change inside
            // the old one.
            idleUntil { server.requests.any { it.contains("updatePrivacyConsent") } && users.loginEvents.value?.data !== data }

            // Request lines begin with method and path, so this matches a POST to that path; on
            // failure the message lists every request.
            assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /api/v1/updatePrivacyConsent") })
            val saved = users.loginEvents.value!!.data!!.contactPreferences!!
            // Only the ticked channel turns on, and Sms keeps its false value.
            assertEquals(true, saved.single { it.preferenceType == "Email" }.enabled)
            assertEquals(false, saved.single { it.preferenceType == "Sms" }.enabled)
        }
    }
}
