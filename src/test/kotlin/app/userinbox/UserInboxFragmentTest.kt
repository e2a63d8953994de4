package app.userinbox

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.integration.StateHolder
import app.remotemessages.UserInboxPresenter
import app.ui.binding3.FragmentUserInboxBinding
import common.result.BingoProvider
import common.result.Success
import ie.imobile.extremepush.api.model.InboxMessageListItem
import ie.imobile.extremepush.api.model.Message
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

@RunWith(RobolectricTestRunner::class)
class UserInboxFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun item(id: String, opened: Boolean) =
        InboxMessageListItem(Message().apply { this.id = id; title = "Title $id"; text = "Text $id" }, opened, 1_700_000_000L)

    @Test
    fun inboxListsTheLoadedMessagesAndCountsTheUnreadOnes() {
        val koin = GlobalContext.get()
        koin.get<StateHolder>().stateSubject.onNext(BingoProvider(Success(listOf(item("m1", false), item("m2", true)))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserInboxFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = (fragment.binding as FragmentUserInboxBinding).inboxList
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue("items: ${list.adapter?.itemCount}", list.adapter!!.itemCount >= 2)
        assertEquals(1, koin.get<UserInboxPresenter>().unreadCountSubject.value)
    }
}
