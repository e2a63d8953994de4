package app.ui.peltetro

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.consent.UserManager
import app.consent.UserRepository
import app.content.LaunchConfigProvider
import app.featureflags3.ConfigProvider
import com.norrivia.user.feature_account.databinding.FragmentPolandPelteTroBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localization3.TextFormatter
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
import util.formatMoneyWithConfig

@RunWith(RobolectricTestRunner::class)
class PelteTroDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun limitsAreShownFormattedPerConfigAndTheVisitIsRecorded() {
        val koin = GlobalContext.get()
        val sessions = (koin.get<UserManager>() as UserRepository).sessionState
        val before = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PelteTroDialog()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        val binding = dialog.binding as FragmentPolandPelteTroBinding
        // The limits are mapped from the account config off the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (binding.depositLimitDailyRow.valueText.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val config = runBlocking { (koin.get<ConfigProvider>() as LaunchConfigProvider).userFeatureAccountConfig.first() }
        assertEquals(50000.0.formatMoneyWithConfig(config), binding.depositLimitDailyRow.valueText.text.toString())
        assertEquals(1500000.0.formatMoneyWithConfig(config), binding.amountLimitMonthlyRow.valueText.text.toString())
        assertEquals("18h", binding.gameLimitDailyRow.valueText.text.toString())
        val ok = koin.get<TextFormatter>().formatSpannable("label_responsible_play_button_ok").toString()
        assertEquals(ok, binding.okButton.text.toString())
        assertTrue(sessions.value!! >= before)
    }
}
