package filters.picker

/** The filters picker's view model as the list's scroll effect holds it: the events of the sheet go to it. */
interface FiltersStore
