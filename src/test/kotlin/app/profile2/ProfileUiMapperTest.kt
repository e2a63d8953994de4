/*
 * Checks how the profile mapper builds the avatar and texts for a profile with no image URL, using
 * a localization manager over an empty translation bundle.
 */
package app.profile2

import gc.ProfileImageSource
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import translations.TranslationsBundle
import translations.TranslationsState

class ProfileUiMapperTest {

    private val localization = LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap()))))
    private val mapper = ProfileUiMapper(localization, ProfileImageMapper(localization, 0))

    @Test
    fun avatarTakesTwoInitialsAndAStableColourWhileAMissingUrlDropsOnlyTheTitle() {
        val profile = mapper.toProfileUi(
            ProfileImageSource(id = "7781", name = "ana - maria lopes", score = 12, url = null, count = 0)
        )

        val image = profile.image!!
        // From "ana - maria lopes" the initials are "AM": the lone hyphen is not counted as a
        // word.
        assertEquals("AM", image.initials)
        // The seed is pinned for this profile, so it must not change between runs.
        assertEquals(14, image.colorIndexSeed)
        assertNull(image.url)
        // A null URL drops the title, but the image is still built.
        assertNull(profile.title)
        // The score of 12 becomes the description text "12".
        assertEquals("12", profile.description)
        assertFalse(profile.isNotificationVisible)
    }
}
