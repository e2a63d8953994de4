package user.limits

/** What the limits list's dialogs report back; the name is the dialog's result type. */
internal enum class LimitListEvents {
    LimitActiveToggled,
}
