package confirmdialog

/** What a confirmation dialog shows. */
class ConfirmDialogState
