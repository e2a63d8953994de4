package links

/** Where a link opens: in the app's browser screen, or in an external browser. */
enum class LinkTarget { IN_APP, EXTERNAL }
