package app.ixrotra

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.featureflags3.fixedBonusConfig
import app.ui.binding3.FragmentWelmeRixDialogBinding
import brivomex.BonusStatusSource
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.data.rest.model.AvailableBonusType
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
        val binding = dialog.binding as FragmentWelmeRixDialogBinding
        // The state is mapped on the io scheduler once the dialog resumes.
        val deadline = System.currentTimeMillis() + 10_000
        while (binding.titleLabelView.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Casino welcome", binding.titleLabelView.text.toString())
        assertEquals("Up to 100 EUR", binding.topTextLabelView.text.toString())
        val texts = (dialog.viewModel.value as WelmeRixViewModel).mapper
        assertEquals(texts.localize("bonus.welcome_offer.dialog.button.positive").toString(), binding.thirdOptionLabelView.text.toString())
    }
}
