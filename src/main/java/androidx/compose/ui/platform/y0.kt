package androidx.compose.ui.platform

/**
 * The progress holder ConfigCollector kind 3 collects a flow of numbers into: [a] keeps the
 * latest progress, which its m sets.
 */
class y0 {
    @JvmField
    val a = Progress()

    class Progress {
        var value = 0f
            private set

        fun m(progress: Float) {
            value = progress
        }
    }
}
