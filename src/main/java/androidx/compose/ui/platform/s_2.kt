package androidx.compose.ui.platform

/** A tap on a toggle ([kind] 1): its change handler gets the value opposite to [checked]. */
class s_2(
    private val onCheckedChange: Function1<*, *>,
    private val checked: Boolean,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onCheckedChange as Function1<Any?, Any?>).invoke(!checked)
    }
}
