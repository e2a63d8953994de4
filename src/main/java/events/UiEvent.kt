package events

/** An event a screen sends to its presenter. */
interface UiEvent {
    /** A plain click (MappingFunction1 hands it on as a ClickAction). */
    object Click : UiEvent
}
