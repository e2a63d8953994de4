package ko

/**
 * A titled section, as UiHelpers.SectionContent reads it: the title [a], the text shown when there
 * are no items [b], the list's title [c] and its rows [d].
 */
data class s_2(
    @JvmField val a: String?,
    @JvmField val b: String,
    @JvmField val c: B_2,
    @JvmField val d: List<q_2>,
)
