/*
 * Action that tells the view model scrolling has reached the end of a section. Two instances are
 * equal when their section types are equal.
 */
package showall

import com.norrivia.casino.feature.common.list.model.SectionHeaderType

class EndScrollReach(val sectionType: SectionHeaderType) : ShowAllAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndScrollReach) return false

        if (sectionType != other.sectionType) return false

        return true
    }

    override fun hashCode(): Int {
        return sectionType.hashCode()
    }

    override fun toString(): String {
        return "EndScrollReach(sectionType=$sectionType)"
    }
}
