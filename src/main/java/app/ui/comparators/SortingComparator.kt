/*
 * Compares items in one of four ways picked by the type code, with data carrying the context each
 * way needs. Codecs sort by a SeonManager preference and bonuses by their position in a type list.
 * Toggle buttons sort by checked state, pressed state and child index in their group, and dated
 * records newest first. Arguments and data are cast unchecked, so a mismatch with the chosen code
 * throws.
 */
package app.ui.comparators

import android.media.MediaCodecInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.data.rest.model.AvailableBonusType
import org.joda.time.DateTime
import recordmapping.DatedRecordsMapper
import records.DatedRecord
import seon.SeonManager
import java.util.Comparator

class SortingComparator(
    private val type: Int,
    private val data: Any?
) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int = when (type) {
        TYPE_SEON -> {
            val c1 = o1 as MediaCodecInfo
            val c2 = o2 as MediaCodecInfo

            (data as SeonManager)
            // data is smart-cast to SeonManager by the cast just above. The result compares the
            // second codec against the first, so for Boolean results a preferred codec sorts
            // before one that is not.
            val cs1 = data.isPreferredCodec(c1.name)
            val cs2 = data.isPreferredCodec(c2.name)

            cs2.compareTo(cs1)
        }
        TYPE_SORTING -> {
            // Position in the given type list; types not in the list rank as 1
            val bt1 = o1 as AvailableBonus
            val orderedBonusTypes = data as List<AvailableBonusType>
            // With the list [A, B, C], a bonus of type A gets 0 and type C gets 2. A null type, or
            // one missing from the list, gets 1 and ranks equal to B.
            val type1 = bt1.type?.takeIf { it in orderedBonusTypes }?.run(orderedBonusTypes::indexOf) ?: 1

            val bt2 = o2 as AvailableBonus
            val type2 = bt2.type?.takeIf { it in orderedBonusTypes }?.run(orderedBonusTypes::indexOf) ?: 1

            compareValues(type1, type2)
        }

        TYPE_BUTTONS -> {
            val b1 = o1 as MaterialButton
            val b2 = o2 as MaterialButton

            // false orders before true, so unchecked buttons come first, then unpressed ones. A
            // full tie falls back to the buttons' order as children of the group.
            var result = b1.isChecked.compareTo(b2.isChecked)
            if (result == 0) {
                result = b1.isPressed.compareTo(b2.isPressed)
                if (result == 0) {
                    val g = data as MaterialButtonToggleGroup
                    result = g.indexOfChild(b1).compareTo(g.indexOfChild(b2))
                }
            }

            result
        }
        else -> {
            // Reversed: the second record's date is compared against the first one's
            val second = o2 as DatedRecord
            (data as DatedRecordsMapper)
            // Each record ranks by the later of its start and end dates, ignoring nulls. A record
            // with neither date gets null, which compareValues treats as smallest. With the
            // reversed order, dated records sort before undated ones and newer before older.
            val secondDate = listOfNotNull(second.startDate, second.endDate).maxOrNull()
            val first = o1 as DatedRecord
            compareValues(secondDate, listOfNotNull(first.startDate, first.endDate).maxOrNull())
        }
    }

    /**
     * Only these three codes have their own branch; any other type value uses the dated-record
     * branch.
     */
    companion object {
        private const val TYPE_SORTING = 0

        private const val TYPE_SEON = 1

        private const val TYPE_BUTTONS = 2
    }
}
