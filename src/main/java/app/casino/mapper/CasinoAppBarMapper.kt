/*
 * Holds a theme resolver and a profile UI mapper as public properties, with no methods of its own.
 */
package app.casino.mapper

import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver

class CasinoAppBarMapper(
    val resProvider: ThemeResolver,
    val userToolbarMapper: ProfileUiMapper
)
