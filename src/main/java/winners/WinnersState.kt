package winners

import app.search.WinnersSection

/** The home winners section's state: its section with the winners and reactions listed under it. */
typealias WinnersState = WinnersSection
