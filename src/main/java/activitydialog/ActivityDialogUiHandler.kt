package activitydialog

/** Shows the dialogs an activity is asked to show. */
interface ActivityDialogUiHandler
