package contentui

/** What a content screen shows: the loaded content. */
data class ContentViewModel(val content: Any?)
