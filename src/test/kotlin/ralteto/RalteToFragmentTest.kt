package ralteto

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sport.tab.SportTabContentUiState

@RunWith(RobolectricTestRunner::class)
class RalteToFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rendersTheSportAppPromo() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            androidx.appcompat.R.style.Theme_AppCompat_Light,
        )
        val binding = RalteToBindingInflater(LayoutInflater.from(context), null, false)
        val state = SportTabContentUiState(
            toolbarTitleText = SpannableString("Sport"),
            titleText = SpannableString("Get the sport app"),
            subtitleText = SpannableString("All matches live"),
            isAvailableOnGooglePlayStore = false,
            landerButtonLabel = "Download",
            underButtonText = SpannableString("Free"),
            imageUrl = "",
        )

        with(RalteToFragment()) { binding.onRenderState(ScreenState(state)) }

        assertEquals("Get the sport app", binding.titleText.text.toString())
        assertEquals("All matches live", binding.subtitleText.text.toString())
        assertEquals("Free", binding.underButtonText.text.toString())
        assertEquals(View.GONE, binding.playStoreButtonView.visibility)
        assertEquals(View.VISIBLE, binding.button.visibility)
    }
}
