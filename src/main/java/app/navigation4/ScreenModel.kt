package app.navigation4

import com.norrivia.analytics.model.GamingVertical

/**
 * What a casino screen reports when it opens: the category, game and play mode shown, its vertical,
 * and where the game came from in the list; fields the screen doesn't know stay null.
 */
data class ScreenModel(
    val categoryId: String? = null,
    val categoryName: String? = null,
    val gameId: String? = null,
    val gameName: String? = null,
    val gameMode: String? = null,
    val vertical: GamingVertical? = null,
    val gameRow: Int? = null,
    val gameColumn: Int? = null,
    val sectionRow: Int? = null,
    val sectionId: String? = null,
    val sectionName: String? = null,
)
