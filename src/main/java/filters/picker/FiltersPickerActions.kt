package filters.picker

import app.navigation4.ScreenContract

/** What the filters picker sheet asks of its view model: the screen contract its base fragment drives. */
interface FiltersPickerActions : ScreenContract, FiltersStore
