package app.lorrario.ui

import androidx.fragment.app.FragmentActivity
import app.ui.binding2.FragmentLorraRioBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LorraRioFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun typedNumberIsCheckedAsTypedAndOnlyANewNumberCanBeSubmitted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LorraRioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as FragmentLorraRioBinding

        binding.phoneNumber.inputEditText.setText("712345678")
        ShadowLooper.idleMainLooper()
        assertTrue(binding.submitButton.isEnabled)

        binding.phoneNumber.inputEditText.setText("  ")
        ShadowLooper.idleMainLooper()
        assertFalse(binding.submitButton.isEnabled)
    }
}
