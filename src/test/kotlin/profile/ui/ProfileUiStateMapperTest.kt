/*
 * Feeds session data through ProfileUiStateMapper and checks the mapped profile info, the avatar
 * and the adapter items. mapInput builds the state, and loadItems turns that state into list
 * items, so loadItems is given mapInput's result.
 */
package profile.ui

import app.featureflags3.emptyUserFeatureAccountConfig
import app.profile2.ProfileImageMapper
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.feature.profile.adapter.ProfileAdapter
import com.norrivia.user.feature.profile.model.ProfileState
import core.list.AdapterItemWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import app.profile.model.UserScreenContent
import profile.ui.model.ProfileUiState
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class ProfileUiStateMapperTest {

    /**
     * The translations bundle is empty, so the asserted values come only from the session, not
     * from texts.
     */
    private val localization = LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap()))))
    private val mapper = ProfileUiStateMapper(localization, ProfileImageMapper(localization, 0))

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Only the details vary between tests; the id, username, session and token are fixed.
     */
    private fun session(details: UserDetails?) =
        UserSessionData(42L, "ana", null, "s-1", UserData(), details, null, null, "tok-42")

    @Test
    fun sessionDetailsBecomeTheImageAndInfoRowsWithoutSocialRows() {
        val details = UserDetails(
            firstName = "Ana", lastName = "Lopes", email = "ana@example.org", username = "ana",
            phone = "+351 900", address = "Rua 1", city = "Porto",
            dateOfBirth = DateTime(1990, 3, 7, 0, 0, DateTimeZone.UTC),
        )
        // The name is first and last name joined by a space, and the address is street and city
        // joined by a comma. The birth date shows as day/month/year with two-digit fields, and the
        // initials are the first letters of the two names.
        val state = mapper.mapInput(UserScreenContent(session(details), emptyUserFeatureAccountConfig(), ProfileState())) as ProfileUiState

        val info = state.profileInfo
        assertEquals("Ana Lopes", info.name)
        assertEquals("Rua 1, Porto", info.address)
        assertEquals("07/03/1990", info.birthDate)
        assertEquals("AL", state.profileImage.userImage.initials)
        // An unverified profile's phone is no picture: the avatar has no url and shows the initials.
        assertEquals(null, state.profileImage.userImage.url)

        // With the default ProfileState and an empty feature config, the list holds just the image
        // row and then the info row, each with a fixed id.
        val items = mapper.loadItems(state).map { it as AdapterItemWrapper }
        assertEquals(listOf(ProfileAdapter.ViewType.PROFILE_USER_IMAGE, ProfileAdapter.ViewType.PROFILE_INFO), items.map { it.type })
        assertEquals(listOf("user_profile_image", "profile_info"), items.map { it.id })
    }

    @Test
    fun missingDetailsShowDashes() {
        // Null details turn every info field into a dash even for a verified profile, and the
        // avatar still has no url.
        val state = mapper.mapInput(UserScreenContent(session(null), emptyUserFeatureAccountConfig(), ProfileState(isVerified = true))) as ProfileUiState

        with(state.profileInfo) {
            assertEquals(listOf("-", "-", "-", "-", "-", "-"), listOf(name, email, username, phone, address, birthDate))
        }
        assertEquals(null, state.profileImage.userImage.url)
    }
}
