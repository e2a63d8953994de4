/*
 * Carries a KmpResult of Sections with the image base URL and image format strings.
 */
package dice

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections

data class DiceScreenMapperInputModel(
    val sectionsResult: KmpResult<Sections>,
    val imageBaseUrl: String,
    val imageFormat: String,
)
