package ko

/** One option row of the info card: its text and whether it is the selected one. */
data class A_2(
    @JvmField val a: String?,
    @JvmField val b: Boolean,
)
