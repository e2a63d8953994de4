package app.integration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.messages.UnreadMessages
import app.remotemessages.UserInboxPresenter
import common.result.BingoProvider
import common.result.Success
import ie.imobile.extremepush.api.model.InboxMessageListItem
import ie.imobile.extremepush.api.model.Message
import notifications4.NotificationSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserInboxObservableTest {

    @Test
    fun refreshPublishesTheUnopenedCountOfTheHeldInbox() {
        val inbox = StateHolder(ApplicationProvider.getApplicationContext<Context>(), object : NotificationSettings {})
        val counts = UserInboxObservable(UserInboxPresenter(inbox))
        val seen = counts.observeUnreadMessages().test()

        inbox.stateSubject.onNext(
            BingoProvider<Any?>(
                Success(listOf(InboxMessageListItem(Message(), false, 1L), InboxMessageListItem(Message(), true, 2L)))
            )
        )
        counts.refresh().test().assertComplete()

        seen.assertValues(UnreadMessages(0), UnreadMessages(1))
    }
}
