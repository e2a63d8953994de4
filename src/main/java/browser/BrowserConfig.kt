package browser

/** Named only by the inbox screen's scope lookups; resolved from the owner's Koin scope. */
class BrowserConfig
