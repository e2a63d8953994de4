package security

/**
 * Where the app's shipped secrets would be decoded. This build decodes none of them: every
 * secret counts as one that can't be decoded, and callers take their "no secret" path.
 */
object SecretDecoder {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun decode(ivLength: Int, encrypted: String, key: String): String? = null
}
