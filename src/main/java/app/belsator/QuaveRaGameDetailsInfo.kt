/*
 * Public label and value pair, where infoValue may be null.
 */
package app.belsator

data class QuaveRaGameDetailsInfo(
    val infoLabel: String,
    val infoValue: String?
)
