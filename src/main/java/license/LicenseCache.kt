package license

import app.consent.UserManager
import com.norrivia.user.data.rest.model.ApiPlayerLicenseData

/**
 * The player's licences cached for one user: [cachedLicense] pairs a user id with the licences last fetched for it,
 * [userId] is the user they are asked for now, and [forceRefresh] makes the next ask fetch them again.
 */
class LicenseCache(val userManager: UserManager) {
    var userId: String? = null
    var cachedLicense: Pair<String, ApiPlayerLicenseData>? = null
    var forceRefresh: Boolean = false
}
