/*
 * Wraps the generated binding's inflate call as a three-argument function value, letting the
 * fragment base class build its binding from inflater, container and attach flag.
 */
package app.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding

internal object FragmentListUserAppInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentListUserAppBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): FragmentListUserAppBinding {
        return FragmentListUserAppBinding.inflate(inflater, container, attach)
    }
}
