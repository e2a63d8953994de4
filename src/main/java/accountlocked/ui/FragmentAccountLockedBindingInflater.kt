/*
 * Provides the inflation function that the fragment's base class takes. It delegates to the
 * generated FragmentAccountLockedBinding.inflate with the inflater, the optional parent and the
 * attach-to-parent flag.
 */
package accountlocked.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentAccountLockedBinding

class FragmentAccountLockedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountLockedBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentAccountLockedBinding = FragmentAccountLockedBinding.inflate(p1, p2, p3)
    companion object {
        // A single shared instance is enough because the class holds no state.
        val inflater = FragmentAccountLockedBindingInflater()
    }
}
