package appbar

import app.profile2.ProfileUiMapper
import profileimage.ProfileImageSource

/**
 * Maps the app bar's profile input to its header, through the profile toolbar mapper.
 */
class AppBarStateMapper(val formatter: Formatter) {

    class Formatter(private val userToolbarMapper: ProfileUiMapper) {
        fun format(input: ProfileImageSource): AppBarUiModel = userToolbarMapper.mapToProfileToolbar(input)
    }
}
