package filters.picker

import app.navigation4.ScreenEvent

/** What the filters picker sheet does with its bottom-sheet behaviour. */
sealed interface FiltersPickerEvent : ScreenEvent {

    /** Turns the sheet's drag gestures on or off. */
    data class SetDraggable(val enabled: Boolean) : FiltersPickerEvent

    /** Hides the sheet. */
    data object Dismiss : FiltersPickerEvent
}
