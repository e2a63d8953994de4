/*
 * Wraps the generated FragmentLastLoginInfoDialogBinding.inflate as a function object, so it can
 * be passed to CardOverlayFragment's constructor. INFLATER is the shared instance that
 * LastLoginInfoDialog passes in.
 */
package account.lastlogin

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentLastLoginInfoDialogBinding

internal class LastLoginInfoDialogBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLastLoginInfoDialogBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToGroup: Boolean
    ): FragmentLastLoginInfoDialogBinding {
        return FragmentLastLoginInfoDialogBinding.inflate(inflater, viewGroup, attachToGroup)
    }

    companion object {
        val INFLATER = LastLoginInfoDialogBindingInflater()
    }
}
