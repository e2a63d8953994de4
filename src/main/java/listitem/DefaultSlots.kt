package listitem

import androidx.compose.runtime.Composer

/** The item surface's slots left empty: they draw nothing, called with or without a scope. */
object DefaultSlots {
    private class EmptySlot : Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {}

        override fun invoke(scope: Any?, composer: Composer, changed: Int) {}
    }

    @JvmField
    val leading: Function3<*, *, *, *> = EmptySlot()

    @JvmField
    val content: Function3<*, *, *, *> = EmptySlot()

    @JvmField
    val trailing: Function3<*, *, *, *> = EmptySlot()
}
