/*
 * Pairs SolraVioArgsData with a flag for whether sport is installed.
 */
package app.solravio.mapper

import com.norrivia.games.ui.promo.social.model.SolraVioArgsData

data class SolraVioMapperInputModel(
    val argsData: SolraVioArgsData,
    val isSportInstalled: Boolean
)
