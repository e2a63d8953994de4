package app.popupevents

/** The popup's dismiss event: the popup is closed. */
object DismissEvent
