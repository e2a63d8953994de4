/*
 * A stateless function object that inflates FragmentMenuListBinding and can be passed wherever a
 * binding factory is expected. It forwards the parent and attachToRoot unchanged.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.menu.databinding.FragmentMenuListBinding

object MenuListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuListBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentMenuListBinding {
        return FragmentMenuListBinding.inflate(layoutInflater, parent, attachToRoot)
    }
}
