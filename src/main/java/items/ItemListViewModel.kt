package items

/** A list screen's view model: it takes the actions on its items. */
interface ItemListViewModel {

    fun onItemAction(action: ItemAction)
}
