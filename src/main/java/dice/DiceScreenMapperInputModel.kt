package dice

import com.norrivia.multiplatform.common.model.KmpResult

/**
 * All three fields are required: the sections result plus the base URL and format used for images.
 */
data class DiceScreenMapperInputModel(
    val sectionsResult: KmpResult,
    val imageBaseUrl: String,
    val imageFormat: String,
)
