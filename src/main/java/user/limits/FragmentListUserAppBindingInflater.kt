/*
 * Holds the inflate function of the list fragment's binding as a value, which the fragment hands
 * to its base class constructor.
 */
package user.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding

internal val FragmentListUserAppBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListUserAppBinding =
    FragmentListUserAppBinding::inflate
