/*
 * Shows MoneyTransferEligibilityDialog for a bank transfer deposit. A ConfigProvider fixed to the
 * empty account config is loaded into Koin first. The test polls until the dialog's title is
 * filled. It expects the cannot-deposit title exactly as the graph's TextFormatter renders it.
 */
package app.moneytransfer.eligibility

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.norrivia.games.R
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import localization3.TextFormatter
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoneyTransferEligibilityDialogTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test starts with a fresh graph.
        stopKoin()
    }

    /**
     * Answers every config stream with the one config it is given.
     */
    private class Configs(config: UserFeatureAccountConfig) : ConfigProvider {
        /**
         * flowOf emits the config once and completes.
         */
        override val configFlow = flowOf(config)
        /**
         * firstFlow, config and appConfigFlow all return this same flow.
         */
        override val firstFlow = configFlow
        override val config = configFlow
        /**
         * Observable.just emits the config once and completes; observeConfigAsFlow returns this
         * observable.
         */
        override val configObservable: Observable<UserFeatureAccountConfig> = Observable.just(config)
        override fun observeConfigAsFlow() = configObservable
        override val appConfigFlow = configFlow
        /**
         * Completes without emitting, so user state never changes during the test.
         */
        override val userStateFlow = emptyFlow<Any>()
    }

    @Test
    fun depositThatIsNotAllowedShowsWhyTheUserCannotDeposit() {
        // The account config follows remote config and feature flags, which the start fetches later; a fixed one here.
        loadKoinModules(module { single<ConfigProvider> { Configs(emptyUserFeatureAccountConfig()) } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MoneyTransferEligibilityDialog().apply {
            arguments = bundleOf("args_data" to MoneyTransferEligibilityDialogArgsData(MoneyTransferType.DEPOSIT_BANK_TRANSFER))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        // R is com.norrivia.games.R; the !! fails at once if the dialog's view has no title.
        val title = dialog.requireView().findViewById<TextView>(R.id.title)!!
        // The dialog state is built from the account config off the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (title.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val strings = GlobalContext.get().get<TextFormatter>()
        // Expected text comes from the graph's own formatter, so the check does not depend on the
        // resolved language.
        assertEquals(strings.formatSpannable("label_popup_cannot_deposit_title").toString(), title.text.toString())
    }
}
