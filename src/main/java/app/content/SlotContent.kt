package app.content

/** What a feed slot's overlay layer shows. */
interface SlotContent
