package io

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.norrivia.user.feature.raf.model.RafEntrypoint
import com.norrivia.user.feature.raf.model.ReferFriendArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferFriendFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun copyingTheReferralCodePutsItOnTheClipboard() {
        // Not made visible: the compose content is not drawn.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val fragment = ReferFriendFragment().apply { arguments = bundleOf("args_data" to ReferFriendArgsData(RafEntrypoint.MENU)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The screen listens for its view model's events once resumed (on the IO dispatcher), as before a user's tap.
        repeat(25) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        fragment.viewModel.onAction(CopyCodeClick("ANA10", "Copied"))
        val deadline = System.currentTimeMillis() + 10_000
        while (!clipboard.hasPrimaryClip() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("ANA10", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }
}
