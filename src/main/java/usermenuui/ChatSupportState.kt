package usermenuui

/** The chat support entry of the user menu. */
data class ChatSupportState(val title: CharSequence?)
