package seon

/**
 * Says which media codecs are preferred; SortingComparator's codec order puts preferred codecs
 * first.
 */
interface SeonManager {

    fun isPreferredCodec(name: String): Boolean
}
