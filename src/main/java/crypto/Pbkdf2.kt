/*
 * Turns a password and salt into raw key bytes keyBits long.
 */
package crypto

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * PBKDF2 key derivation with HMAC-SHA1 or HMAC-SHA256.
 */
object Pbkdf2 {
    /**
     * Fixed for both algorithms; changing it changes every derived key, so keys derived earlier
     * would no longer match.
     */
    private const val ITERATIONS = 10000

    @JvmStatic
    fun derive(password: CharArray, salt: ByteArray, keyBits: Int, useSha256: Boolean): ByteArray {
        val algorithm = if (useSha256) "PBKDF2WithHmacSHA256" else "PBKDF2WithHmacSHA1"
        val spec = PBEKeySpec(password, salt, ITERATIONS, keyBits)
        try {
            return SecretKeyFactory.getInstance(algorithm).generateSecret(spec).encoded
        } finally {
            // Runs even when derivation throws, wiping the spec's own copy of the password.
            spec.clearPassword()
        }
    }
}
