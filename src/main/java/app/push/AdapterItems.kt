package app.push

import core.list.AdapterItemWrapper
import core.list.ViewType

/** The adapter row; the type argument only names what its data holds. */
typealias AdapterItem<T> = AdapterItemWrapper

/** A row of this view type carrying [data], identified by [id] for diffing. */
fun ViewType.toAdapterItem(data: Any? = null, id: Any? = null): AdapterItemWrapper = AdapterItemWrapper(this, data, id)

fun ViewType.viewItem(data: Any?, id: Any?) = toAdapterItem(data, id)

fun ViewType.item(id: Any?) = toAdapterItem(id = id)

fun AdapterItemWrapper.withId(id: Any?) = AdapterItemFactory.withId(this, id)

fun createAdapterItem(type: ViewType, data: Any? = null, stableId: Any? = null) = type.toAdapterItem(data, stableId)

fun createSpaceAdapterItem(type: ViewType, data: Any?, id: Any?) = type.toAdapterItem(data, id)

fun commonAdapterItem(type: ViewType) = type.toAdapterItem()

fun multiTypeItem(layoutType: ViewType, viewState: Any?, uiModel: Any?) = layoutType.toAdapterItem(viewState, uiModel)
