package dialoghost

/** A screen that shows dialogs its presenter sends. */
interface DialogHostView
