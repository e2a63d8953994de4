package app.contract

import casino.CasinoUser
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import common.result.DataResult
import common.result.Failure
import common.result.Success
import continuation.JackpotHub
import continuation.JackpotHubDependencies
import continuation.observeJackpots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The jackpot hub's content for [user], as PrisatiaHubViewModel loads it: the jackpot hub offer
 * preview (the sections in the user's language for their audience, from the experimental source
 * when the user is in the sections experiment), whose jackpot (prisatia) section gives the hub's
 * id, title and jackpots, each with its live pot states. A failed preview, or one without a
 * jackpot section, is a Failure.
 */
@Suppress("UNCHECKED_CAST")
internal operator fun JackpotHubDependencies.invoke(user: CasinoUser): Flow<DataResult<JackpotHub>> = flow {
    val preview = getJackpotHubOfferPreviewUseCase
    val isPartOfExperiment = preview.isPartOfSectionsExperimentUseCase.observeExperimentEnabled().first()
    val result = preview.gamingRepository.getSections(
        locale = user.language,
        vertical = Vertical.JACKPOT_HUB,
        audience = if (user.isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
        isPartOfSectionsExperiment = isPartOfExperiment,
    ).first() as KmpResult<Sections?>
    val sections = when (result) {
        is KmpResult.Success -> result.value
        is KmpResult.Failure -> error("Failed to get jackpot hub offer preview")
    }
    val section = sections?.items?.firstOrNull { it.type == SectionType.PRISATIA }
        ?: error("Failed to get jackpot hub offer preview")
    emitAll(
        prisatiaRepository.observeJackpots(section).map { jackpots ->
            DataResult<JackpotHub>(Success(JackpotHub(section.id, section.title, jackpots)))
        }
    )
}.catch { emit(DataResult(Failure(it))) }
