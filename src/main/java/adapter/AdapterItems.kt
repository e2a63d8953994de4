package adapter

import app.push.AdapterItemFactory
import core.list.AdapterItemWrapper
import core.list.ViewType

/** A list row of [viewType] carrying [data], identified by [id]; see [AdapterItemFactory.createItem]. */
fun createItem(viewType: ViewType, data: Any? = null, id: Any? = null): AdapterItemWrapper =
    AdapterItemFactory.createItem(viewType, data, id)

/** A row with no data, such as a spacer, of [viewType]; see [AdapterItemFactory.createSpaceItem]. */
fun createS(viewType: ViewType, id: Any? = null): AdapterItemWrapper =
    AdapterItemFactory.createSpaceItem(viewType, id)
