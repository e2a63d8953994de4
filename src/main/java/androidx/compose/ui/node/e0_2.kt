package androidx.compose.ui.node

/** A node that hears when state it read while observed has changed (compose's ObserverModifierNode); [e0] is that call. */
interface e0_2 : ObserverModifierNode {
    fun e0()

    override fun onObservedReadsChanged() = e0()
}
