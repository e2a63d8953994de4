/*
 * Exercises the welcome bonus dialog in a Robolectric activity, pushing offered bonuses straight
 * into the graph's BonusStatusSource subject and checking what the binding shows. The accept,
 * decline and deposit cases go through withOfferOpen. It serves a loopback user server, logs a
 * user in and opens the dialog on one casino offer. It then waits until the view model knows the
 * bonus type before running the case. State reaches the view off the main thread, so every check
 * polls while idling the main looper. Koin is stopped after each test.
 */
package app.ixrotra

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.consent.loggedIn
import app.consent.userServerAt
import app.featureflags3.fixedBonusConfig
import app.mappers.NavigationProvider
import app.navigation.ScreenNavigator
import app.ui.binding3.FragmentWelmeRixDialogBinding
import com.norrivia.user.feature.activity.UserAccountActivity
import brivomex.BonusStatusSource
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.data.rest.model.AvailableBonusType
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixViewState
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
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class WelmeRixDialogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theOfferedWelcomeBonusIsShownWithItsAcceptOption() {
        fixedBonusConfig()
        val koin = GlobalContext.get()
        // The offered bonuses, as the bonus source publishes them once the user server answered.
        koin.get<BonusStatusSource>().subject.onNext(
            listOf(AvailableBonus("1", "WB1", "Casino welcome", AvailableBonusType.CASINO, null, subtitle = "Up to 100 EUR")),
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WelmeRixDialogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        // The cast fails the test if the dialog binds a different layout.
        val binding = dialog.binding as FragmentWelmeRixDialogBinding
        // The state is mapped on the io scheduler once the dialog resumes.
        val deadline = System.currentTimeMillis() + 10_000
        // The title stays empty until the mapped state reaches the view, so it serves as the
        // readiness signal. After ten seconds the loop stops and the assertions report what is
        // shown.
        while (binding.titleLabelView.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Casino welcome", binding.titleLabelView.text.toString())
        assertEquals("Up to 100 EUR", binding.topTextLabelView.text.toString())
        // The label is compared with the view model's own localization of the key, so the check
        // does not depend on the translation's wording.
        val texts = (dialog.viewModel.value as WelmeRixViewModel).mapper
        assertEquals(texts.localize("bonus.welcome_offer.dialog.button.positive").toString(), binding.thirdOptionLabelView.text.toString())
    }

    @Test
    fun withASportAndACasinoOfferTheSwitchTypeOptionIsShown() {
        fixedBonusConfig()
        GlobalContext.get().get<BonusStatusSource>().subject.onNext(
            listOf(
                AvailableBonus("1", "WB1", "Casino welcome", AvailableBonusType.CASINO, null),
                AvailableBonus("2", "WB2", "Sport welcome", AvailableBonusType.SPORT, null),
            ),
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WelmeRixDialogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        val binding = dialog.binding as FragmentWelmeRixDialogBinding
        // Same readiness signal as in the first test, waited for through idleUntil.
        idleUntil { !binding.titleLabelView.text.isNullOrEmpty() }

        // Offers of two types, CASINO and SPORT, are what should make the second option visible.
        assertEquals(View.VISIBLE, binding.secondOptionLabelView.visibility)
    }

    @Test
    fun acceptingTheOfferClaimsTheBonusAndShowsItAccepted() {
        withOfferOpen { server, viewModel, binding ->
            binding.thirdOptionLabelView.performClick()
            // This waits on the view model's state rather than on the view, which is checked
            // separately below.
            idleUntil { viewModel.state.currentState().viewState == WelmeRixViewState.SUCCESS_ACCEPTED }

            // Exactly one opt-in call is expected, and its body must carry the offer's code WB1.
            // The body is shown if the check fails.
            val optIn = server.received.single { "bonusOptIn" in it.requestLine }
            assertTrue(optIn.body, optIn.body.contains("WB1"))
            // The accepted label reaches the view after the state changes, so it is awaited on its
            // own.
            idleUntil { binding.thirdOptionLabelView.text.toString() == viewModel.mapper.localize("bonus.welcome_offer.bonus_accepted_dialog.button").toString() }
            assertEquals("Casino welcome", binding.titleLabelView.text.toString())
        }
    }

    @Test
    fun theAcceptedOffersButtonOpensTheDepositAndClosesTheDialog() {
        // DepositHost gives the dialog's activity a NavigationProvider backed by the graph's
        // navigator, which the deposit navigation goes through.
        withOfferOpen(DepositHost::class.java) { _, viewModel, binding ->
            binding.thirdOptionLabelView.performClick()
            idleUntil { viewModel.state.currentState().viewState == WelmeRixViewState.SUCCESS_ACCEPTED }
            idleUntil { binding.thirdOptionLabelView.text.toString() == viewModel.mapper.localize("bonus.welcome_offer.bonus_accepted_dialog.button").toString() }

            // A second click on the same view, which now shows the accepted label.
            binding.thirdOptionLabelView.performClick()
            // The view model's view is the dialog itself, and the dialog's activity is the one
            // expected to start the deposit and finish.
            val host = viewModel.view() as WelmeRixDialogFragment
            idleUntil { shadowOf(host.requireActivity()).peekNextStartedActivity() != null }

            // The deposit is a pre-login screen: the navigator opens it in the account host, then the dialog closes.
            val started = shadowOf(host.requireActivity()).nextStartedActivity
            // The deposit screen is expected to open in UserAccountActivity.
            assertEquals(UserAccountActivity::class.java.name, started?.component?.className)
            // The host activity is then expected to finish, which closes the dialog.
            idleUntil { host.requireActivity().isFinishing }
            assertTrue(host.requireActivity().isFinishing)
        }
    }

    @Test
    fun decliningTheOfferOptsOutAndShowsItDeclined() {
        withOfferOpen { server, viewModel, binding ->
            binding.firstOptionLabelView.performClick()
            idleUntil { viewModel.state.currentState().viewState == WelmeRixViewState.SUCCESS_REJECTED }

            // Exactly one opt-out call is expected for the single decline.
            assertEquals(1, server.received.count { "bonusOptOut" in it.requestLine })
            val declined = viewModel.mapper.localize("bonus.welcome_offer.bonus_declined_dialog.description").toString()
            idleUntil { binding.bottomTextLabelView.text.toString() == declined }
            assertEquals(declined, binding.bottomTextLabelView.text.toString())
        }
    }

    /** A logged-in user on a loopback user server, with the dialog open on one casino offer. */
    private fun withOfferOpen(
        hostClass: Class<out FragmentActivity> = FragmentActivity::class.java,
        block: (LoopbackHttpServer, WelmeRixViewModel, FragmentWelmeRixDialogBinding) -> Unit,
    ) {
        fixedBonusConfig()
        // Every request gets HTTP 200, with the body chosen by its request line. Player details
        // get an account name, the balance gets an empty account list, and everything else gets
        // success with null data.
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":null}""") { request ->
            when {
                "getPlayerDetails" in request.requestLine -> """{"success":true,"data":{"accountName":"ana"}}"""
                "getPlayerBalance" in request.requestLine -> """{"success":true,"data":{"accounts":[]}}"""
                else -> """{"success":true,"data":null}"""
            }
        }.use { server ->
            userServerAt(server.baseUrl + "user/")
            // The user server is pointed at the loopback server first, so requests made after
            // login go there.
            loggedIn()
            val koin = GlobalContext.get()
            koin.get<BonusStatusSource>().subject.onNext(
                listOf(AvailableBonus("1", "WB1", "Casino welcome", AvailableBonusType.CASINO, null, subtitle = "Up to 100 EUR")),
            )
            // hostClass lets a case choose the host activity, for example DepositHost.
            val activity = Robolectric.buildActivity(hostClass).setup().get()
            val dialog = WelmeRixDialogFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
            val binding = dialog.binding as FragmentWelmeRixDialogBinding
            val viewModel = dialog.viewModel.value as WelmeRixViewModel
            // The case runs only once the view model holds a bonus type, that is, once the pushed
            // offer has been mapped.
            idleUntil { viewModel.state.currentState().bonusType != null }
            block(server, viewModel, binding)
            // The reloaded session is a logged-in one: the dialog stays open.
            assertFalse(dialog.isRemoving)
        }
    }

    /** A screen host handing its screens the graph's navigator, as the app's activities do. */
    class DepositHost : FragmentActivity(), NavigationProvider {
        /**
         * The navigator is resolved from Koin on each call, so it comes from whichever graph is
         * started at that moment.
         */
        override fun provideNavigationProvider(): ScreenNavigator = GlobalContext.get().get()
    }
}
