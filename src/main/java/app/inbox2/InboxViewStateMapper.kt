/*
 * Turns loaded inbox messages into the inbox screen state, then into list adapter items. mapInput
 * groups messages into a new section and a seen section, strips HTML from titles and bodies, turns
 * b and strong runs into bold spans, picks a relative time label and derives analytics data from
 * the parsed deep link. loadItems then flattens the resulting section map, keeping its order, into
 * spacer, title and message rows. emptyState and techIssueState return fixed placeholder screens,
 * and all visible text comes from formatSpannable with a localization key.
 */
package app.inbox2

import app.di.StringUtils
import org.joda.time.DateTimeUtils
import empty.screen.EmptyScreenUiState
import app.push.AdapterItemFactory
import base.list.BaseListMapper
import localization3.TextFormatter
import userinbox.UserInboxMapperInputData
import userinbox.UserInboxMessageUiState
import userinbox.UserInboxScreenUiState
import userinbox.UserInboxSectionTitleUiState
import com.norrivia.core.link.JalvedorDeepLinkData
import com.norrivia.core.link.DefaultDeepLinkData
import com.norrivia.core.link.GameDeepLinkData
import com.norrivia.core.link.LottoDeepLinkData
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.UserProfileDeepLinkData
import com.norrivia.core.link.AdventCalendarDeepLinkData
import com.norrivia.core.link.EventDeepLinkData
import com.norrivia.core.link.SuperPronoDeepLinkData
import com.norrivia.core.link.SuperSpinDeepLinkData
import com.norrivia.core.link.TournamentDeepLinkData
import com.norrivia.core.link.DeepLinkParser
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.analytics.model.MessageOpenAnalyticsData
import com.norrivia.user.feature.inbox.adapter.`UserInboxListAdapter$ViewType`
import userinbox.UserInboxMessage
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import org.joda.time.DateTime
import org.joda.time.LocalDate

class InboxViewStateMapper(
    formatter: TextFormatter,
    contextRegistry: Int
): BaseListMapper (
    formatter,
    contextRegistry
) {

    public override fun mapInput(source: Any?): UserInboxScreenUiState {
        // Any input other than UserInboxMapperInputData fails here with a ClassCastException.
        val sourceCasted = source as UserInboxMapperInputData

        @Suppress("UNCHECKED_CAST")
        val messages = sourceCasted.messagesResult.getOrNull() as List<UserInboxMessage>? ?: emptyList()
        // Boolean keys sort false before true, so the new section comes before the seen one. A
        // section exists only for values that occur, so an inbox where every message is opened has
        // just the seen section.
        val messagesBySeen = messages.groupBy { it.isOpened }
            .toSortedMap()
            .mapKeys {
                UserInboxSectionTitleUiState(
                if (it.key==true) {
                    formatSpannable("inbox.seen")
                } else {
                    formatSpannable("inbox.new")
                }
            ) }


        return UserInboxScreenUiState(
            messagesBySeen.mapValues { sectionMessages ->

                sectionMessages.value.sortedByDescending { it.date }.map { message ->

                    val deepLinkData = message.deepLink?.let { DeepLinkParser.parse(it) }
                    // </p> becomes a line break, every other tag is removed and &nbsp; becomes a
                    // space. For example, "<p>Hi&nbsp;there</p>" becomes "Hi there" after
                    // trimming.
                    val message1 = message.title?.let {
                            it
                                .replace("</p>", "\n")
                                .replace("<[^>]+>".toRegex(), "")
                                .replace("&nbsp;", " ")
                                .trim()
                        }

                    // Unlike the title, the body keeps opening and closing b and strong tags for
                    // the bold pass below. The word boundary drops tags like br, so "<p>Win
                    // <b>10</b>&nbsp;spins</p><br>" becomes "Win <b>10</b> spins".
                    val message2 = message.body?.let {
                        it.replace("</p>", "\n")
                            .replace("<(?!/?(?:strong|b)\\b)[^>]+>".toRegex(), "")
                            .replace("&nbsp;", " ")
                            .trim()
                    }

                    // The builder starts as the tagged text, and each bold match is replaced in
                    // place by its inner text with a bold span over it.
                    val spannableStringBuilder = message2?.let { originalMessage2 ->
                        val SpannableBuilder = SpannableStringBuilder(originalMessage2)

                        // Matches are found in the unchanged string, so each earlier replacement
                        // shifts later positions left by that match's tag length. For "a <b>x</b>
                        // c <b>y</b>", the first match spans 2 to 10 and shrinks by 7. The second
                        // match starts at 13 in the original and lands at 6 in the builder.
                        var offset = 0

                        "<(strong|b)>(.*?)</\\1>".toRegex()
                            .findAll(originalMessage2)
                            .forEach { matchResult ->
                                val start = matchResult.range.first - offset
                                // IntRange.last is inclusive, while replace takes an exclusive
                                // end, hence the +1.
                                val end = matchResult.range.last + 1 - offset
                                val sectionContent = matchResult.groupValues[2]

                                SpannableBuilder.replace(start, end, sectionContent)
                                // With exclusive-exclusive flags, text later inserted at either
                                // edge of the span does not become bold.
                                SpannableBuilder.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    start + sectionContent.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                // Adds the removed tag characters, 7 for "<b>x</b>", so later
                                // matches map correctly.
                                offset += matchResult.value.length - sectionContent.length
                            }
                        SpannableBuilder
                    }

                    // Labels are picked in order: the time for today, a localized word for
                    // yesterday, the capitalized day name for the last week, and day, month and
                    // time for anything else.
                    val date = message.date?.let {
                        val dateNow = LocalDate()
                        val sentDate = LocalDate(it)

                        // LocalDate() is today in the default time zone, so a message sent earlier
                        // today shows only HH:mm.
                        if (dateNow.compareTo(sentDate)==0) {
                            androidx.camera.core.c_2.n("HH:mm", it)
                        } else {
                            // The message counts as yesterday when its millis fall within the
                            // half-open range from startMillis to endMillis of the interval
                            // derived from now minus one day.
                            val isYesterday = (DateTime().minusDays(1)).let { yesterday ->
                                val yesterdayInterval = android.support.v4.media.session.a_2.n(yesterday)
                                val millis = it.millis
                                millis >= yesterdayInterval.startMillis && millis < yesterdayInterval.endMillis
                            }

                            if (isYesterday) {
                                formatSpannable("inbox.yesterday")
                            } else {
                                val currentDate = DateTime()

                                // Both bounds are exclusive: after the start of the day seven days
                                // back and before now. At Wednesday 15:00 this takes dates after
                                // the previous Wednesday 00:00, and today and yesterday were
                                // already taken above. Dates at or after now fall through to the
                                // full format.
                                if (it.millis > DateTimeUtils.getInstantMillis(currentDate.minusDays(7).withTimeAtStartOfDay()) && it.millis < DateTimeUtils.getInstantMillis(currentDate)) {
                                    androidx.camera.core.c_2.n("EEEE", it).let { with(StringUtils) { it.capitalizeFirst() } }
                                } else {
                                    androidx.camera.core.c_2.n("dd.MM. HH:mm", it)
                                }
                            }
                        }
                    }

                    // isNew is the negation of isOpened, while the analytics data below gets
                    // isOpened unchanged.
                    val opened = (!message.isOpened)
                            // The action button only shows when the message has a deep link
                            // string. Its label is the message's own ctaLabel or the localized
                            // inbox.cta text.
                            val hasCta = message.deepLink != null

                    UserInboxMessageUiState(
                        message.id,
                        message.imageUrl,
                        messageTitle = message1,
                        messageBody = spannableStringBuilder,
                        massageTime = date,
                        isNew = opened,
                        deepLinkData = deepLinkData,
                        actionButtonLabel = if (hasCta) (message.ctaLabel ?: formatSpannable("inbox.cta")) else null,
                        analyticsData = MessageOpenAnalyticsData(
                            opened = message.isOpened,
                            prodId = when (deepLinkData) {
                                is GameDeepLinkData -> {
                                    // Game links count as Virtuals only for the exact sectionId
                                    // "virtual"; every other section, null included, counts as
                                    // Slot.
                                    when (deepLinkData.sectionId) {
                                        "virtual" -> "Virtuals"
                                        else -> "Slot"
                                    }
                                }

                                is JalvedorDeepLinkData,
                                is EventDeepLinkData,
                                is TournamentDeepLinkData,
                                    -> {
                                    "Sport"
                                }

                                is SuperPronoDeepLinkData,
                                is AdventCalendarDeepLinkData,
                                is SuperSpinDeepLinkData,
                                    -> {
                                    "Free Games"
                                }

                                is LottoDeepLinkData -> "Lotto"
                                is TicketDeepLinkData,
                                    -> {
                                    "Cash Out"
                                }

                                is DefaultDeepLinkData -> "Promotion"
                                is UserProfileDeepLinkData -> {
                                    when (deepLinkData.path) {
                                        UserProfileDeepLinkData.Path.IDENTITY_MESSAGES,
                                        UserProfileDeepLinkData.Path.IDENTITY_VERIFICATION -> "ID messages"
                                        UserProfileDeepLinkData.Path.TXN_MESSAGES -> "Transactional Messages"
                                        UserProfileDeepLinkData.Path.BONUS_MESSAGES -> "Bonus Messages"
                                        else -> null
                                    }
                                }
                                else -> null
                            },
                            label = message.deepLink),
                        termsLabel = message.browserUrl?.let { formatSpannable(it) },
                        termsArgsData = message.browserUrl?.let { BrowserFragmentArgsData(it) },
                    )
                }
            }
        )
    }

    /**
     * Each section adds a spacer row, a title row and one row per message, in map order. Sections
     * of 2 and 1 messages give 4 + 3 = 7 items.
     */
    public override fun loadItems(
        sourceCasted: Any?
    ): List<Any> {

        // The section map keeps the order set in mapInput, since mapKeys and mapValues preserve
        // iteration order.
        val mappedValues = (sourceCasted as UserInboxScreenUiState).uiStates.flatMap { pair ->
            buildList {
                add(
                    AdapterItemFactory.createCommonItem(
                        type = CommonAdapterItemType.SPACE_12,
                        data = null,
                        uniqueAdapterId = "sections_top_space_" + pair.key.title
                    )
                )
                add(
                    AdapterItemFactory.createItem(
                        type = `UserInboxListAdapter$ViewType`.SECTION_TITLE,
                        data = pair.key,
                        id = pair.key.title
                    )
                )
                pair.value.forEach { item ->
                    add(
                        AdapterItemFactory.createItem(
                            type = `UserInboxListAdapter$ViewType`.MESSAGE,
                            data = item,
                            id = item.messageId
                        )
                    )
                }
            }
        }

        return mappedValues
    }

    // icon values are theme attribute ids
    override fun emptyState(currentValue: Any?) =
        EmptyScreenUiState(
            imageAttr = 2130969985,
            title = formatSpannable("inbox.no_messages"),
            buttonLabel = formatSpannable("inbox.empty.button_label")
        )

    /**
     * Uses the same button label as the empty state, but a no-connection title and a different
     * theme attribute.
     */
    override fun techIssueState() =
        EmptyScreenUiState(
            imageAttr = 2130969822,
            title = formatSpannable("inbox.no_connection"),
            buttonLabel = formatSpannable("inbox.empty.button_label")
        )
}
