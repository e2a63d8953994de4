package adapters

import base.list.BaseListMapper
import io.reactivex.rxjava3.functions.Function

/**
 * A screen's mapping step in an Rx chain; it turns the combined input into the list state through
 * the list mapper ([kind] tells the screens apart).
 */
class StateMapperFunction(
    private val kind: Int,
    private val mapper: Any,
) : Function<Any, Any> {

    override fun apply(input: Any): Any = (mapper as BaseListMapper).toListUiState(input)
}
