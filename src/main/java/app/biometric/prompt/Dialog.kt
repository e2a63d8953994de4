package app.biometric.prompt

/** The biometric dialog's render state under the name the dialog fragment renders it by. */
typealias Dialog = DialogState
