/*
 * Holds the ordered section UI states that make up the home content.
 */
package app.home.events

import app.sectionui.SectionUiState

data class Sections(
    val sectionsUiState: List<SectionUiState>,
) : SectionsHolder()
