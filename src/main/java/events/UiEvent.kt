package events

/** An event a screen sends to its presenter. */
interface UiEvent
