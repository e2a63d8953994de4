/*
 * Holds one LocalizationRepository, under the name restManager, as a single object.
 */
package app.rest2

import app.stream2.LocalizationRepository

class RestManagerHolder(
    val restManager: LocalizationRepository
)
