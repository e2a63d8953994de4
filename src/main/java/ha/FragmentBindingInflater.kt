/*
 * Exposes the free-to-play game binding's inflate function as a plain function value for the base
 * fragment.
 */
package ha

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.casino.feature.databinding.FragmentFreeToPlayGameBinding

internal val FragmentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFreeToPlayGameBinding
    get() = FragmentFreeToPlayGameBinding::inflate
