/*
 * Gathers many unrelated sort orders in one Comparator, with type choosing the branch. They cover
 * bonus cards by parsed date, views by top or z, promotions, transactions, reflective methods and
 * more. Each branch casts both arguments to its own kind, so a comparator built for one type
 * throws ClassCastException on anything else. Most branches compare one field with compareValues:
 * ascending when lhs is given first, descending when rhs is. compareValues ranks null below any
 * value.
 */
package app.bonus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import androidx.core.view.ViewCompat
import bonus.history.ui.HistoryBonusesListUiState
import channels.ChannelWrapper
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.casino.feature.bingo.list.model.BingoHeaderFilter
import com.norrivia.notifications.model.NotificationSportChannels
import com.norrivia.user.data.model.UserTransaction
import common.result.Failure
import common.result.BingoProvider
import common.result.Success
import logging.Log2
import org.joda.time.format.DateTimeFormat
import prize.BingoPrize
import talvodor.TalvoDor
import promotion.model.ActivePromotion
import promotion.model.BonusGroupItem
import com.norrivia.user.data.promotions.domain.model.Promotion
import promotion.model.CompletedPromotion
import segments.Segment
import sorting.SortedEntry
import transactions.TransactionListItem
import java.lang.reflect.Method

/**
 * type is fixed at construction, so one instance always applies a single ordering. Values above 28
 * or below 0 reach the z-order branch.
 */
class FieldComparator(val type: Int) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        return when (type) {
            0 -> {
                val rhsItem = rhs as HistoryBonusesListUiState
                // Each side's date text is parsed with the pattern "dd.MM.yyyy.", trailing dot
                // included. A failed parse is logged and wrapped as a Failure, so getOrNull gives
                // null.
                val rhsDate: BingoProvider<Any> = try {
                    val time = DateTimeFormat.forPattern("dd.MM.yyyy.").parseDateTime(rhsItem.stateUiState.date.toString())
                    BingoProvider(Success(time))
                } catch (e: Throwable) {
                    Log2.instance.error(null, arrayOf<Any>(), e)
                    BingoProvider(Failure(e))
                }
                // Because rhs is passed first and null ranks lowest, an unparseable lhs against a
                // dated rhs returns 1 and sorts after it. Both dates are parsed again on every
                // comparison.
                val lhsItem = lhs as HistoryBonusesListUiState
                val lhsDate: BingoProvider<Any> = try {
                    val time = DateTimeFormat.forPattern("dd.MM.yyyy.").parseDateTime(lhsItem.stateUiState.date.toString())
                    BingoProvider(Success(time))
                } catch (e: Throwable) {
                    Log2.instance.error(null, arrayOf<Any>(), e)
                    BingoProvider(Failure(e))
                }
                // Newest first; a date that cannot be parsed compares as null
                compareValues(rhsDate.getOrNull() as Comparable<*>?, lhsDate.getOrNull() as Comparable<*>?)
            }
            1 -> {
                U_2.B(lhs)
                throw NullPointerException()
            }
            // Ascending by each view's top.
            2 -> (lhs as View).top - (rhs as View).top
            3 -> {
                // Ascending by prize amount value; a null amount or a null value sorts first.
                val amount = (lhs as BingoPrize).amount
                val lhsValue = amount?.value
                val otherAmount = (rhs as BingoPrize).amount
                compareValues(lhsValue, otherAmount?.value)
            }
            4 -> (lhs as IntArray)[0] - (rhs as IntArray)[0]
            // Descending by name text, so names come out in reverse alphabetical order.
            5 -> compareValues((rhs as BingoHeaderFilter).name.toString(), (lhs as BingoHeaderFilter).name.toString())
            // Higher priority first (the promotion's place in the list).
            6 -> compareValues((rhs as Promotion).priority, (lhs as Promotion).priority)
            // Promotions with an optInDate come before those without, because true ranks above
            // false and rhs is passed first.
            7 -> compareValues((rhs as Promotion).optInDate != null, (lhs as Promotion).optInDate != null)
            // Active promotions by descending priority.
            8 -> compareValues((rhs as ActivePromotion).priority, (lhs as ActivePromotion).priority)
            // Completed promotions come first.
            9 -> compareValues(rhs as Promotion is CompletedPromotion, lhs as Promotion is CompletedPromotion)
            10 -> {
                val lhsRange = lhs as IntArray
                val rhsRange = rhs as IntArray
                // Wider ranges first. For [2, 5] and [0, 10] the result is 10 - 3 = 7, so [0, 10]
                // sorts first.
                rhsRange[1] - rhsRange[0] - (lhsRange[1] - lhsRange[0])
            }
            11 -> {
                val lhsRange = lhs as IntArray
                val rhsRange = rhs as IntArray
                // Same widths as the previous branch, but narrowest first.
                lhsRange[1] - lhsRange[0] - (rhsRange[1] - rhsRange[0])
            }
            12 -> compareValues(
                (lhs as androidx.compose.ui.text.e_2).b,
                (rhs as androidx.compose.ui.text.e_2).b
            )
            13 -> (lhs as androidx.recyclerview.widget.p_2).a - (rhs as androidx.recyclerview.widget.p_2).a
            14 -> {
                val lhsTask = lhs as y_2
                val rhsTask = rhs as y_2
                val view: RecyclerView? = lhsTask.d
                // Elements with a non-null d come first. Among the rest, those whose a is true
                // come next, then larger b first, and ties on b go to the smaller c.
                if ((view == null) != (rhsTask.d == null)) {
                    if (view == null) 1 else -1
                } else {
                    val flag = lhsTask.a
                    if (flag == rhsTask.a) {
                        val delta = rhsTask.b - lhsTask.b
                        if (delta == 0) lhsTask.c - rhsTask.c else delta
                    } else if (!flag) {
                        1
                    } else {
                        -1
                    }
                }
            }
            // Ascending by displayText, null first.
            15 -> compareValues((lhs as BonusGroupItem).displayText, (rhs as BonusGroupItem).displayText)
            16 -> (lhs as Long).compareTo(rhs as Long)
            17 -> @Suppress("UNCHECKED_CAST") (lhs as Comparable<Any>).compareTo(rhs as Comparable<Any>)
            18 -> (lhs as com.launchdarkly.sdk.android.r_2).b.compareTo((rhs as com.launchdarkly.sdk.android.r_2).b)
            19 -> {
                val lhsMethod = lhs as Method
                val rhsMethod = rhs as Method
                val hashCode = lhsMethod.name.hashCode()
                val otherHashCode = rhsMethod.name.hashCode()
                // Ordered by the hash code of the name, not alphabetically. Only equal hashes fall
                // back to the name and then to toString, which tells overloads apart.
                if (hashCode != otherHashCode) {
                    if (hashCode >= otherHashCode) 1 else -1
                } else {
                    val byName = lhsMethod.name.compareTo(rhsMethod.name)
                    if (byName == 0) lhsMethod.toString().compareTo(rhsMethod.toString()) else byName
                }
            }
            20 -> {
                val lhsMethod = lhs as Method
                val rhsMethod = rhs as Method
                // Alphabetical by name, with overloads ordered by their full toString signature.
                val byName = lhsMethod.name.compareTo(rhsMethod.name)
                if (byName == 0) lhsMethod.toString().compareTo(rhsMethod.toString()) else byName
            }
            21 -> compareValues((lhs as SortedEntry).order, (rhs as SortedEntry).order)
            // Newest date first, here and in the next branch.
            22 -> compareValues((rhs as UserTransaction).date, (lhs as UserTransaction).date)
            23 -> compareValues((rhs as TransactionListItem).date, (lhs as TransactionListItem).date)
            // Ascending by sortOrder; the next branch sorts ascending by sportOrder in the same
            // way.
            24 -> compareValues((lhs as ChannelWrapper).sortOrder, (rhs as ChannelWrapper).sortOrder)
            25 -> compareValues(
                (lhs as NotificationSportChannels).sportOrder,
                (rhs as NotificationSportChannels).sportOrder
            )
            26 -> (lhs as Segment).start - (rhs as Segment).start
            27 -> {
                U_2.B(lhs)
                U_2.B(rhs)
                throw NullPointerException()
            }
            // Newest dateReceived first.
            28 -> compareValues((rhs as TalvoDor).dateReceived, (lhs as TalvoDor).dateReceived)
            else -> {
                val lhsView = lhs as View
                val rhsView = rhs as View
                // z is read through ViewCompat.getZ, and equal values compare as 0.
                val lhsZ = ViewCompat.getZ(lhsView)
                val rhsZ = ViewCompat.getZ(rhsView)
                // Views with a higher z come first
                if (lhsZ > rhsZ) -1 else if (lhsZ < rhsZ) 1 else 0
            }
        }
    }
}
