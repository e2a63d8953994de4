/*
 * Carries one jackpot section's id, title and list of jackpot details.
 */
package continuation

import jackpot.domain.JackpotDetails

data class JackpotHub(
    val sectionId: String,
    val sectionTitle: String,
    val prisatia: List<JackpotDetails>
)
