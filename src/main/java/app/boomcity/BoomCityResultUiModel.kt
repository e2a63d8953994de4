package app.boomcity

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BoomCityResultType

/**
 * One BoomCity result cell: the result kind (picks colours and icon) and the label shown for text results.
 */
data class BoomCityResultUiModel(
    val result: BoomCityResultType,
    val label: String,
)
