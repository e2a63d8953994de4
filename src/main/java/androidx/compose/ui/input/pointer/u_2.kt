package androidx.compose.ui.input.pointer

/**
 * The app's own holder of one on/off flag, which PromotionMatcher (kind 2) sets from the value it
 * is given.
 */
class u_2 {
    @JvmField
    var c: Boolean = false
}
