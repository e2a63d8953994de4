package app.survey2

/**
 * The screen contract that ServiceProvider resolves from a fragment's scope under this type; no
 * member of it is called.
 */
interface SessionRepository
