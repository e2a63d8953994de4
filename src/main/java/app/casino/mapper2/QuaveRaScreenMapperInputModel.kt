/*
 * Holds the sections load result with the image base URL and format that QuaveRaSectionsMapper.map
 * uses: a success maps each section with the two image values, and a failure becomes an error
 * state. Equality and hash cover all three fields.
 */
package app.casino.mapper2

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections

class QuaveRaScreenMapperInputModel(
    val responseResult: KmpResult<Sections>,
    val imageBaseUrl: String,
    val imageFormat: String
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is QuaveRaScreenMapperInputModel -> false
            responseResult != other.responseResult -> false
            imageBaseUrl != other.imageBaseUrl -> false
            imageFormat != other.imageFormat -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // All three fields are non-null, so each hash is taken directly and folded in declaration
        // order with factor 31.
        var result = responseResult.hashCode()
        result = 31 * result + imageBaseUrl.hashCode()
        result = 31 * result + imageFormat.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuaveRaScreenMapperInputModel(responseResult=$responseResult, imageBaseUrl=$imageBaseUrl, imageFormat=$imageFormat)"
    }
}
