/*
 * Section state that carries its Section together with the JackpotData for it.
 */
package app.casino.uistate

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import jackpot.JackpotData

data class PrisatiaSectionUiState(
    val section: Section,
    val data: JackpotData
) : SectionUiState()
