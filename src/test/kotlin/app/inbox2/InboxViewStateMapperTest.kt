/*
 * Feeds three inbox messages, one opened and two unopened with different dates, through
 * InboxViewStateMapper and checks the resulting list. A "new" section comes before a "seen" one,
 * and unopened rows are ordered newest first. HTML is stripped from titles and bodies, and a game
 * deep link is turned into deep link data plus an analytics product. The stub formatter returns
 * every key or template unchanged, so section titles and button labels are compared as raw keys.
 */
package app.inbox2

import android.text.SpannableStringBuilder
import com.norrivia.core.link.GameDeepLinkData
import common.result.BingoProvider
import common.result.Success
import core.list.AdapterItemWrapper
import localization3.TextFormatter
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import userinbox.UserInboxMapperInputData
import userinbox.UserInboxMessage
import userinbox.UserInboxMessageUiState
import userinbox.UserInboxSectionTitleUiState

@RunWith(RobolectricTestRunner::class)
class InboxViewStateMapperTest {

    private val formatter = object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = template
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
    }

    /**
     * Every message shares the same HTML title and body, so only the id, opened flag, date and
     * deep link differ between rows.
     */
    private fun message(id: String, opened: Boolean, date: DateTime, deepLink: String? = null) =
        UserInboxMessage(id, null, "<p>Hi&nbsp;there</p>", "a<b>x</b>c", date, opened, deepLink, null, null)

    @Test
    fun newMessagesComeFirstNewestFirstWithCleanedTextAndProduct() {
        val now = DateTime()
        val messages = listOf(
            message("seen", true, now.minusDays(30)),
            message("old", false, now.minusDays(30)),
            message("new", false, now, deepLink = "norrivia://game/details?id=3&section_id=virtual"),
        )

        // Items come back wrapped in AdapterItemWrapper, and the cast fails the test if any item
        // is not wrapped.
        val items = InboxViewStateMapper(formatter, 0)
            .toListUiState(UserInboxMapperInputData(BingoProvider<Any>(Success(messages))))
            .items.map { (it as AdapterItemWrapper).data }

        val titles = items.filterIsInstance<UserInboxSectionTitleUiState>().map { it.title.toString() }
        val rows = items.filterIsInstance<UserInboxMessageUiState>()
        assertEquals(listOf("inbox.new", "inbox.seen"), titles)
        // Among the unopened messages, "new" (now) comes before "old" (30 days ago), and the
        // opened "seen" comes last.
        assertEquals(listOf("new", "old", "seen"), rows.map { it.messageId })
        assertEquals("Hi there", rows[0].messageTitle)
        assertEquals("axc", rows[0].messageBody.toString())
        assertEquals(true, rows[0].isNew)
        assertEquals(true, rows[0].deepLinkData is GameDeepLinkData)
        assertEquals("Virtuals", rows[0].analyticsData.prodId)
        assertEquals("inbox.cta", rows[0].actionButtonLabel.toString())
        // The second row, "old", has no deep link and is expected to get no action button label.
        assertEquals(null, rows[1].actionButtonLabel)
    }
}
