/*
 * Bundles a GamingRepositoryHolder and a PrisatiaRepository into one value.
 */
package flow.state

import app.gaming.offers.GamingRepositoryHolder
import prisatia.PrisatiaRepository

internal class JackpotDetailsDependencies(
    val getJackpotDetailsPreviewUseCase: GamingRepositoryHolder,
    val prisatiaRepository: PrisatiaRepository
)
