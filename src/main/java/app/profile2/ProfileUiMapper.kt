/*
 * Builds profile UI models from profile data. toProfileUi builds the profile card and leaves the
 * avatar to ProfileImageMapper, while mapToProfileToolbar builds the app-bar header. There is an
 * image only when the source has an id. The trophies title is gated by invokeIf on id, score and
 * url all being present, and the description on id and score.
 */
package app.profile2

import appbar.AppBarUiModel
import base.list.BaseUiMapper
import extensions.invokeIf
import gc.ProfileImageInput
import gc.ProfileImageSource
import gc.ProfileUiModel
import localization3.TextFormatter

class ProfileUiMapper(
    localizationManager: TextFormatter,
    private val profileImageMapper: ProfileImageMapper
) :
    BaseUiMapper(localizationManager, 1) {

    /**
     * isNotificationVisible is true for any positive count, and a zero or negative count hides it.
     */
    fun toProfileUi(input: ProfileImageSource): ProfileUiModel {
        return ProfileUiModel(
            image = input.id?.let {
                // The avatar input drops the url and uses a fixed size value. A missing name
                // becomes an empty string, which ProfileImageMapper's word filter turns into empty
                // initials.
                val profile = ProfileImageInput(
                    id = it,
                    name = input.name.orEmpty(),
                    url = null,
                    size = 2130969427
                )
                profileImageMapper.mapToProfileImage(
                    profileImageInput = profile
                )
            },
            title = invokeIf(
                condition = input.id != null && input.score != null && input.url != null,
            ) {
                "status_trophies".formatSpannable("{top}" to input.score.toString()).toString()
            },
            description = invokeIf(
                condition = input.id != null && input.score != null,
            ) {
                input.score.toString()
            },
            isNotificationVisible = input.count > 0,
        )
    }

    /**
     * The app-bar header for the signed-in user: the name as title, the balance in the user's money
     * format with the currency as label, highlighted while there are new messages.
     */
    fun mapToProfileToolbar(input: profileimage.ProfileImageSource): AppBarUiModel = AppBarUiModel(
        title = input.name,
        subtitle = null,
        content = AppBarUiModel.Content(
            iconId = null,
            label = input.currency,
            value = input.balance?.let { balance -> input.moneyNumberFormat?.format(balance) ?: balance.toString() },
        ),
        isHighlighted = input.numberOfNewMessages > 0,
    )
}
