/*
 * A singleton function object with the three-argument inflate signature, so MenuListFragment can
 * hand it to its base class instead of a lambda.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.menu.databinding.FragmentMenuListBinding

/**
 * Inflates [FragmentMenuListBinding] for [MenuListFragment].
 */
internal object MenuListBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMenuListBinding = FragmentMenuListBinding.inflate(inflater, container, attachToRoot)
}
