package profile.ui

import app.profile2.ProfileImageMapper
import base.list.BaseListMapper
import localization3.TextFormatter
import org.joda.time.format.DateTimeFormat
import com.norrivia.user.feature.profile.adapter.ProfileAdapter.ViewType
import core.list.AdapterItemWrapper
import adapter.createItem
import adapter.getType
import app.imagepicker.ProfileImageInput
import app.imagepicker.ProfileImage
import profile.ui.model.ProfileInput
import profile.ui.model.ProfileUiState
import profile.ui.model.ProfileSocialBannerUiState
import profile.ui.model.ProfileSocialEditUiState
import profile.ui.model.ProfileInfoUiState
import profile.ui.model.ProfileUserImageUiState
import user.getFullName
import utils.invokeIf

/**
 * Builds ProfileUiState from the session, then turns it into adapter items.
 */
class ProfileUiStateMapper(
    localizationManager: TextFormatter,
    private val userProfileImageMapper: ProfileImageMapper
) : BaseListMapper<ProfileInput, ProfileUiState>(localizationManager, 0) {

    /**
     * Items keep a fixed order: image, info, then social banner and social edit. listOfNotNull
     * drops whichever optional section is null.
     */
    override fun loadItems(source: ProfileUiState): List<AdapterItemWrapper<*>> =
        listOfNotNull(
            createItem(
                getType(ViewType.PROFILE_USER_IMAGE, source.profileImage),
                "user_profile_image"
            ),
            createItem(
                getType(ViewType.PROFILE_INFO, source.profileInfo),
                "profile_info"
            ),
            source.socialBanner?.let {
                createItem(
                    getType(ViewType.PROFILE_SOCIAL_BANNER, it),
                    "social_banner"
                )
            },
            source.socialEdit?.let {
                createItem(
                    getType(ViewType.PROFILE_SOCIAL_EDIT, it),
                    "social_edit"
                )
            }
        )

    /**
     * Each detail field reads session details on its own and shows "-" when there are no details.
     */
    override fun fetchSource(input: ProfileInput) =
        ProfileUiState(
            profileImage = ProfileUserImageUiState(
                input.mapProfileImage(),
                invokeIf(false) { input.session.getFullName() }
            ),
            profileInfo = ProfileInfoUiState(
                nameLabel = getString("register_hint_name"),
                name = input.session.getDetails()?.let { "${it.firstName} ${it.lastName}" } ?: "-",
                emailLabel = getString("register_hint_email"),
                email = input.session.getDetails()?.email ?: "-",
                usernameLabel = getString("register_hint_username"),
                username = input.session.getDetails()?.username ?: "-",
                phoneLabel = getString("register_hint_phone"),
                phone = input.session.getDetails()?.phone ?: "-",
                addressLabel = getString("register_hint_home_address"),
                address = input.session.getDetails()?.let { "${it.address}, ${it.city}" } ?: "-",
                birthDateLabel = getString("label_profile_date_of_birth"),
                birthDate = input.session.getDetails()?.dateOfBirth?.let {
                    // The day and month are zero-padded to two digits, and the year has four
                    // digits.
                    DateTimeFormat.forPattern("dd/MM/yyyy").print(it)
                } ?: "-"
            ),
            socialBanner = invokeIf(false) {
                ProfileSocialBannerUiState()
            },
            socialEdit = invokeIf(false) {
                ProfileSocialEditUiState()
            }
        )

    /**
     * A missing token or full name becomes an empty string, and imgUrlMale is always null.
     */
    fun ProfileInput.mapProfileImage(): ProfileImage = ProfileImageInput(
        profileKey = session.getToken() ?: "",
        playerName = session.getFullName() ?: "",
        phoneNumberPrefix = invokeIf(!state.isVerified) {
            session.getDetails()?.phone
        },
        imgUrlMale = null
    ).let(userProfileImageMapper::mapToProfileImage)
}
