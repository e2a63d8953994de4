package dynamicrange

import app.dispatch7.TaggedDispatcher

/**
 * The camera's dynamic ranges when it reports no profiles (below API 33, or none listed): the
 * dynamic-range kind of TaggedDispatcher (27) with no profiles to hold.
 */
object DynamicRangeDefaults {
    @JvmField
    val DEFAULT = TaggedDispatcher(27, null)
}
