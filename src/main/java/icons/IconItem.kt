package icons

/** A drawable icon ([resId]) with its content description. */
data class IconSource(val resId: Int, val contentDescription: String?)

/** A bar's icon and its title. */
data class IconItem(val icon: IconSource, val title: String?)
