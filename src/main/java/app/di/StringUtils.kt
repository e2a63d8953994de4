/*
 * Holds standalone string helpers for joining and normalizing URLs, capitalizing, decrypting
 * Base64 AES text and parsing comma-separated or flag values, with no shared state; the parsers
 * and the decryptor return empty lists, false or null rather than throwing.
 */
package app.di

import android.net.Uri
import android.util.Base64
import kotlin.random.Random as RandomSource
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StringUtils {

    fun surround(start: String, text: String?, end: String): String = start + text.orEmpty() + end

    /**
     * Only a lowercase first character is title-cased: "hello" becomes "Hello", while "Hello" and
     * "" come back unchanged.
     */
    fun String.capitalizeFirst(): String {
        if (this.isEmpty()) return this

        val firstChar = if (first().isLowerCase()) {
            first().titlecase(Locale.getDefault())
        } else {
            first().toString()
        }

        return buildString {
            append(firstChar)
            append(this@capitalizeFirst.substring(1))
        }
    }

    @JvmStatic
    fun String.joinUrl(path: String): String {
        val base = this.removeSuffix("/") + "/"
        val normalizedPath = path.removePrefix("/")
        return Uri.parse(base).buildUpon().appendEncodedPath(normalizedPath).build().toString()
    }

    fun String.isHttpUrl(): Boolean {
        return this.startsWith("http://") || this.startsWith("https://")
    }

    @JvmStatic
    fun String.normalizeBaseUrl(): String {
        val withScheme = with(this.trim()) { when {
            this.startsWith("http://") || this.startsWith("https://") -> this
            else -> "https://${this.removeSuffix("/")}/"
        } }
        val ensureTrailing = withScheme.removeSuffix("/") + "/"
        return ensureTrailing.trim()
    }


    fun String.decryptAes(offset: Int, secretKey: String): String? {

        return try {
            val keyBytes = Base64.decode(secretKey.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            val keySpec = SecretKeySpec(keyBytes, "AES")
            // The IV is random; the first `offset` bytes of the plaintext are discarded instead.
            val ivSpec = IvParameterSpec(
                RandomSource.Default.nextBytes(offset)
            )

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            val decoded = Base64.decode(this.replace(" ", "+"), Base64.DEFAULT)
            val decrypted = cipher.doFinal(decoded)

            val result = decrypted.copyOfRange(offset, decrypted.size)
            result.toString(Charsets.UTF_8)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Entries are not trimmed, so "1, 2,x" gives [1] because " 2" and "x" fail to parse and are
     * dropped; null gives an empty list.
     */
    fun parseIntList(value: String?): List<Int> =
        value
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
            ?: emptyList()

    fun parseLongList(value: String?): List<Long> =
        value
            ?.split(",")
            ?.mapNotNull { it.toLongOrNull() }
            ?: emptyList()

    fun parseBoolean(value: String?): Boolean =
        value == "1" || value.equals("true", ignoreCase = true)
}
