package napoleon.licenses

import app.napoleon.JalteTia

/**
 * The licence that follows this one, which JalteTiaChecker also counts as held. The player's licences
 * (PlayerLicences, from the user server) name no successor, so there is none: only a held licence counts.
 */
val JalteTia.next: JalteTia?
    get() = null
