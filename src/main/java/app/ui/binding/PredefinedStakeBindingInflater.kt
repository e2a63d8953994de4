/*
 * Exposes PredefinedStakeBinding.inflate as a three-argument function through a shared INFLATER
 * instance. It takes the inflater, the optional parent and whether to attach to that parent.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.PredefinedStakeBinding

public class PredefinedStakeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PredefinedStakeBinding {
    public override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): PredefinedStakeBinding {
        return PredefinedStakeBinding.inflate(p0, p1, p2)
    }

    public companion object {
        public val INFLATER: PredefinedStakeBindingInflater = PredefinedStakeBindingInflater()
    }
}
