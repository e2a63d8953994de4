package messagehost

/** A screen that shows message notifications. */
interface MessageHostView
