package napoleon.licenses

import app.napoleon.JalteTia

/**
 * The licence that follows this one, which the licence check also counts as held. The user
 * server's licences (ApiPlayerLicence: a lock and a protection flag) carry no successor, so there
 * is none: a licence counts as held only when it is itself in the player's list.
 */
internal val JalteTia.next: JalteTia?
    get() = null
