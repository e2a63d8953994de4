package com.sdk.getidlib.ui.features.welcome

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.welcome.WelcomeItem
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {

    /** Gives the screen its pages and accept title on start, and counts the accepts. */
    private class WelcomePresenter(private val items: List<WelcomeItem>) : WelcomeContract.Presenter {
        private var shown: WelcomeContract.View? = null
        var accepted = 0

        override fun setView(view: WelcomeContract.View) {
            shown = view
        }

        override fun onStart() {
            shown?.setItemsList(items)
            shown?.setAgreeButtonTitle("Accept")
        }

        override fun next() {
            accepted++
        }
    }

    @After
    fun clearSdk() {
        GetIDSDK.di = null
    }

    @Test
    fun acceptPagesThroughTheWelcomeItemsAndMovesOnOnlyFromTheLast() {
        val presenter = WelcomePresenter(listOf(WelcomeItem("One", "first", null), WelcomeItem("Two", "second", null)))
        GetIDSDK.di = GetIDSDK.Dependencies(object : GetIDSDK.Presentation {
            override fun welcome() = presenter
            override fun pickDocumentImage(): PickDocumentImageContract.Presenter = error("not on this screen")
        })
        val fragment = WelcomeFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = fragment.binding.viewPager
        val accept = fragment.binding.btnDone
        assertEquals("Accept", accept.text.toString())

        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(0, presenter.accepted)

        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, presenter.accepted)
    }
}
