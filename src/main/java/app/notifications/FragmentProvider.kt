package app.notifications

import androidx.fragment.app.C_2

/** Supplies the stored owner; every [selector] value yields the same instance. */
class FragmentProvider : kotlin.jvm.internal.q_2, Function0<C_2> {
    /**
     * No value of this changes what invoke returns.
     */
    @JvmField
    val selector: Int

    @JvmField
    val fragment: C_2

    constructor(fragment: C_2, selector: Int) : super(0) {
        this.selector = selector
        this.fragment = fragment
    }

    override fun invoke(): C_2 {
        return when (selector) {
            else -> fragment
        }
    }
}
