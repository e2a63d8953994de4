package tapaction

/** What a tap on a two-position control acts on (CollectPointerCoroutine's toggle state): whether it takes taps. */
interface TapModel {
    val isEnabled: Boolean
}
