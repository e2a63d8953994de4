package app.dispatch3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.menu.databinding.FragmentMenuListBinding

/**
 * Wraps FragmentMenuListBinding.inflate as a function value, so that one shared instance can be
 * passed to BaseBindingFragment as its binding factory.
 */
class MenuListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuListBinding {

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentMenuListBinding {
        return FragmentMenuListBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

    companion object {
        val instance = MenuListBindingInflater()
    }
}
