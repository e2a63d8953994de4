package app.menu.listeners

/** Told which item of a list was clicked; a list screen hands itself to its adapter as one. */
interface ItemClickListener<T> {
    fun onItemClick(modelWrapper: T)
}
