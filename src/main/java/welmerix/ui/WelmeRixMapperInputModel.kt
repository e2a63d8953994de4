/*
 * Bundles a WelmeRix state, optional bonuses, static image URL and order as one input value.
 */
package welmerix.ui

import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState

internal data class WelmeRixMapperInputModel(
    val welmeRixState: WelmeRixState,
    val welcomeBonuses: List<Any>?,
    val staticImageUrl: String,
    val welmeRixOrder: List<Any>,
)
