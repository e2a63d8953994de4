/*
 * Pairs one bonus and the config with the indexes of expanded entries; the index list may be null.
 */
package app.brivomex

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.rest.model.AvailableBonus

internal data class WelmeRixListMapperInputModel(
    val bonus: AvailableBonus,
    val config: UserFeatureBonusConfig,
    val expandedIndexes: List<Int>?,
)
