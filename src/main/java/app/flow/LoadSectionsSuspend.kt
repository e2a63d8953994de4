/*
 * Loads gaming sections for one vertical and streams them into a caller's FlowCollector. Each
 * loader maps isAnonymous to an Audience and asks its repository for that vertical's sections
 * flow, passing the language code and the useTestApi flag. It then re-emits every value through
 * emitAll. loadSectionsHome takes its provider from SectionsDependencies, while the other three
 * take a GamingRepository directly and use named arguments.
 */
package app.flow

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import gaming.sections.GamingSectionsProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Arguments go to getSections by position as language code, audience, vertical and test flag, so
 * their order here decides what each parameter receives.
 */
suspend fun loadSectionsHome(
    dependencies: SectionsDependencies,
    collector: FlowCollector<Any?>,
    useTestApi: Boolean,
    languageCode: String,
    isAnonymous: Boolean
) {
    val provider: GamingSectionsProvider = (dependencies.gamingRepository)
    val flow = provider.getSections(
        languageCode,
        if (isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
        Vertical.HOME,
        useTestApi
    )
    // Suspends until the flow completes and passes each value to collector in order; an exception
    // from the flow propagates out of this call.
    collector.emitAll(flow)
}

suspend fun loadSectionsDice(
    gamingRepository: GamingRepository,
    collector: FlowCollector<Any?>,
    useTestApi: Boolean,
    languageCode: String,
    isAnonymous: Boolean
) {
    // The fourth parameter is left at its default value
    val flow = gamingRepository.getSections(
        locale = languageCode,
        vertical = Vertical.DICE,
        audience = if (isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
        isPartOfSectionsExperiment = useTestApi
    )
    collector.emitAll(flow)
}

suspend fun loadSectionsJackpotHub(
    gamingRepository: GamingRepository,
    collector: FlowCollector<Any?>,
    useTestApi: Boolean,
    languageCode: String,
    isAnonymous: Boolean
) {
    val flow = gamingRepository.getSections(
        locale = languageCode,
        vertical = Vertical.JACKPOT_HUB,
        audience = if (isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
        isPartOfSectionsExperiment = useTestApi
    )
    collector.emitAll(flow)
}

/**
 * Requests Vertical.LIVE_CASINO; isAnonymous true selects Audience.ANONYMOUS and false selects
 * AUTHENTICATED.
 */
suspend fun loadSectionsQuaveRa(
    gamingRepository: GamingRepository,
    collector: FlowCollector<Any?>,
    useTestApi: Boolean,
    languageCode: String,
    isAnonymous: Boolean
) {
    val flow = gamingRepository.getSections(
        locale = languageCode,
        vertical = Vertical.LIVE_CASINO,
        audience = if (isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
        isPartOfSectionsExperiment = useTestApi
    )
    collector.emitAll(flow)
}
