package app.notifications

import androidx.fragment.app.Fragment

/** Supplies the stored owner; every [selector] value yields the same instance. */
class FragmentProvider : kotlin.jvm.internal.Lambda<Fragment>, Function0<Fragment> {
    /**
     * No value of this changes what invoke returns.
     */
    @JvmField
    val selector: Int

    @JvmField
    val fragment: Fragment

    constructor(fragment: Fragment, selector: Int) : super(0) {
        this.selector = selector
        this.fragment = fragment
    }

    override fun invoke(): Fragment {
        return when (selector) {
            else -> fragment
        }
    }
}
