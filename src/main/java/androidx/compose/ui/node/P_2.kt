package androidx.compose.ui.node

/** The layout delegate of a [G_2]: its layout state [c] and the pending layout [e] and measure [d] flags. */
class P_2 {
    @JvmField
    var c: G_2.LayoutState = G_2.LayoutState.Idle

    @JvmField
    var d: Boolean = false

    @JvmField
    var e: Boolean = false
}
