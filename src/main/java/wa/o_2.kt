package wa

/** One level badge, as UiHelpers.LevelBadge reads it: the level's number [a] (its colour) and whether it is shown [b]. */
data class o_2(
    @JvmField val a: String,
    @JvmField val b: Boolean,
)
