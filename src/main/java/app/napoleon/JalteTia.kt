/*
 * Data class pairing a JalteTiaType with accepted and allowed flags; equality uses all three
 * properties.
 */
package app.napoleon

import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType

data class JalteTia(val type: JalteTiaType, val isAccepted: Boolean, val isAllowed: Boolean)
