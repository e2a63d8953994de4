package app.profile2

import base.list.BaseUiMapper
import gc.ProfileImage
import gc.ProfileImageInput
import localization3.TextFormatter
import java.security.MessageDigest

class ProfileImageMapper(
    textFormatter: TextFormatter,
    index: Int
) : BaseUiMapper(textFormatter, index) {

    fun mapToProfileImage(
        profileImageInput: ProfileImageInput
    ): ProfileImage {

        // Initials from the first two words that start with a letter or digit
        val initials = profileImageInput.name
            .split(" ")
            .filter { it.isNotEmpty() && it.first().isLetterOrDigit() }
            .take(2)
            .joinToString("") { it.first().uppercase() }

        val bytes = profileImageInput.id.toByteArray()
        // SHA-1 makes the color stable, so the same id always yields the same color index.
        val md = MessageDigest.getInstance("SHA-1")
        val digest = md.digest(bytes)

        // Color index from the first four bytes of the id's SHA-1 hash
        val hex = digest.take(4).joinToString("") {
            "%02x".format(it)
        }

        // Four bytes give eight hex digits, at most ffffffff, which fits a non-negative Long;
        // "0000001f" parses to 31.
        val hexAsInt = hex.toLong(16)
        // Result is always in 0..14, so toInt below is lossless; 31 % 15 = 1.
        val index = hexAsInt % 15

        return ProfileImage(
            url = profileImageInput.url,
            initials = initials,
            colorIndexSeed = index.toInt(),
            size = profileImageInput.size
        )
    }
}
