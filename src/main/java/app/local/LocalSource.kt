package app.local

/** Type under which the app's local preferences are handed out. */
interface LocalSource
