package confirmhost

/** A screen that shows confirmation dialogs. */
interface ConfirmHostView
