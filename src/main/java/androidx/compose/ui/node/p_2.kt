package androidx.compose.ui.node

/** A node that draws (compose's DrawModifierNode): [f] draws into the scope, [K] hears that its layout was measured again. */
interface p_2 : DrawModifierNode {
    fun f(scope: I_2)

    fun K()

    override fun I_2.draw() = f(this)

    override fun onMeasureResultChanged() = K()
}
