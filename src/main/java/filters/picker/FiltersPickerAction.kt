package filters.picker

import app.navigation4.ActionData

/** A filter was picked in the filters picker. */
object FiltersPickerAction : ActionData
