/*
 * Pairs the user session with form data, which may be absent.
 */
package app.brilevio

import app.user.session.UserSession
import com.norrivia.user.data.model.BrileVioData

internal data class BrileVioDataWrapper(
    val user: UserSession,
    val formData: BrileVioData?,
)
