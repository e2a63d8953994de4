/*
 * Turns a user's screen content into the profile screen's list. mapInput builds a ProfileUiState
 * holding the image, the info rows with labels looked up by key, and the optional social states.
 * loadItems then turns such a state into typed adapter items in a fixed order. mapProfileImage
 * sends the image input through the injected ProfileImageMapper. mapToUiState separately supplies
 * the screen title and the photo picker's labels. Both overrides take Any? and cast it, so callers
 * must pass the expected type.
 */
package profile.ui

import app.profile2.ProfileImageMapper
import base.list.BaseListMapper
import localization3.TextFormatter
import org.joda.time.format.DateTimeFormat
import com.norrivia.user.feature.profile.adapter.ProfileAdapter.ViewType
import core.list.AdapterItemWrapper
import adapter.createItem
import gc.ProfileImageInput
import gc.ProfileImage
import app.profile.model.UserScreenContent
import app.profile.model.ScreenContent
import app.imagepicker.ImagePickerLabels
import profile.ui.model.ProfileUiState
import profile.ui.model.ProfileSocialBannerUiState
import profile.ui.model.ProfileSocialEditUiState
import profile.ui.model.ProfileInfoUiState
import profile.ui.model.ProfileUserImageUiState
import user.model.mapping.fullName
import extensions.invokeIf

/**
 * The two overrides chain by type: mapInput returns a ProfileUiState, which is the type loadItems
 * casts its source to.
 */
class ProfileUiStateMapper(
    localizationManager: TextFormatter,
    private val userProfileImageMapper: ProfileImageMapper
) : BaseListMapper(localizationManager, 0) {

    override fun loadItems(source: Any?): List<Any> {
        // A null source, or one of another type, makes this cast throw; after it, source is
        // smart-cast for the rest of the method.
        source as ProfileUiState
        // The argument order is the row order: image, then info, then banner and edit;
        // listOfNotNull drops any null entry.
        return listOfNotNull(
            createItem(
                ViewType.PROFILE_USER_IMAGE, source.profileImage,
                "user_profile_image"
            ),
            createItem(
                ViewType.PROFILE_INFO, source.profileInfo,
                "profile_info"
            ),
            source.socialBanner?.let {
                // This is reached only for a non-null socialBanner; a null one makes ?.let yield
                // null, which is then skipped.
                createItem(
                    ViewType.PROFILE_SOCIAL_BANNER, it,
                    "social_banner"
                )
            },
            source.socialEdit?.let {
                // The same rule as for the banner applies: this row exists only when socialEdit is
                // non-null.
                createItem(
                    ViewType.PROFILE_SOCIAL_EDIT, it,
                    "social_edit"
                )
            }
        )
    }

    override fun mapInput(mapperInputData: Any?): Any? {
        // The input must be a UserScreenContent; any other type, or null, throws here.
        val input = mapperInputData as UserScreenContent
        // Each info value falls back to "-" when user.details is null. Name and address each join
        // two fields, so first name Ana and last name Lee give "Ana Lee".
        return ProfileUiState(
            profileImage = ProfileUserImageUiState(
                input.mapProfileImage(),
                invokeIf(false) { input.user.fullName }
            ),
            profileInfo = ProfileInfoUiState(
                nameLabel = formatString("register_hint_name"),
                name = input.user.details?.let { "${it.firstName} ${it.lastName}" } ?: "-",
                emailLabel = formatString("register_hint_email"),
                email = input.user.details?.email ?: "-",
                usernameLabel = formatString("register_hint_username"),
                username = input.user.details?.username ?: "-",
                phoneLabel = formatString("register_hint_phone"),
                phone = input.user.details?.phone ?: "-",
                addressLabel = formatString("register_hint_home_address"),
                address = input.user.details?.let { "${it.address}, ${it.city}" } ?: "-",
                birthDateLabel = formatString("label_profile_date_of_birth"),
                birthDate = input.user.details?.dateOfBirth?.let {
                    // The Joda pattern prints a zero-padded day and month and a four-digit year,
                    // joined by slashes; it runs only for a non-null dateOfBirth.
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
    }

    /**
     * The screen's title (the account row's label for it) and the photo menu's labels, the same
     * ones the app's other photo pickers show.
     */
    fun mapToUiState(input: UserScreenContent): ScreenContent = ScreenContent(
        title = formatSpannable("account.account_details"),
        imagePickerLabels = ImagePickerLabels(
            formatSpannable("id_verification_action_sheet_take_photo_button"),
            formatSpannable("id_verification_action_sheet_open_photo_galery"),
            null,
            formatSpannable("label_id_verification_camera_permission_denied_description"),
            formatSpannable("label_id_verification_photo_galery_permission_denied_description"),
            formatSpannable("label_settings"),
        ),
    )

    /**
     * A missing token or full name becomes an empty string, and the picture's url is always null.
     */
    fun UserScreenContent.mapProfileImage(): ProfileImage = ProfileImageInput(
        id = user.token ?: "",
        name = user.fullName ?: "",
        phone = invokeIf(!state.isVerified) {
            // A null details gives null here through the safe call; the block sits behind the
            // !state.isVerified guard.
            user.details?.phone
        },
        url = null,
        size = 2130969427
    ).let(userProfileImageMapper::mapToProfileImage)
}
