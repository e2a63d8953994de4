/*
 * Holder built from a ViewBinding's root; bind forwards data, with the binding, to bindItem.
 */
package core.list

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder(val binding: ViewBinding)
    : BaseViewHolder(binding.root) {

    override fun bind(data: Any?) {
        bindItem(binding, data)
    }

    abstract fun bindItem(binding: ViewBinding, item: Any?)

}
