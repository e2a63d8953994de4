package infodialog

/** What an information dialog shows. */
class InfoDialogState
