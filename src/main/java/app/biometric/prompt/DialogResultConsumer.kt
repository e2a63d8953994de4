package app.biometric.prompt

import app.mappers.BaseBindingFragment
import app.progress.ItemPickerFragment
import base.list.BaseListUiState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each state a presenter emits to its screen; kind 2 is the item picker, whose rows (a list state) go to its
 * list at once and whose other states bind through restoreState.
 */
class DialogResultConsumer(private val kind: Int, private val target: Any) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(state: Any) {
        if (state is BaseListUiState && target is ItemPickerFragment) target.showItems(state)
        else (target as BaseBindingFragment<*, Any>).restoreState(state)
    }
}
