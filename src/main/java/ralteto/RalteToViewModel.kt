/*
 * Loads the sport tab content from the interactor, maps it into screen states and turns any store
 * tap into a store-page navigation.
 */
package ralteto

import com.norrivia.games.navigator.SportAppScreenType
import interactor.RegistrationService
import mapper.SportTabMapper
import ralteto.ProfileRepository
import app.navigation4.NavigationEffect
import app.effect.RxInteractorViewModel

internal class RalteToViewModel(
	private val ralteToInteractor: RegistrationService,
	private val mapper: SportTabMapper,
	private val storeProvider: ProfileRepository,
) : RxInteractorViewModel<RalteToActionData>(), RalteToScreenContract {

	/**
	 * The base handler runs first, and then every action emits a STORE_PAGE navigation effect.
	 */
	override fun handleAction(actionData: RalteToActionData): Unit = super.handleAction(actionData).let {
		when (actionData) {
			is RalteToActionData ->
				emitEvent(NavigationEffect(SportAppScreenType.STORE_PAGE))
		}
	}

	/**
	 * Mapping runs on the background scheduler, and each mapped value is emitted as a new
	 * ScreenState.
	 */
	override fun onInit(): Unit = subscribe(
		bindToLifecycle(
			ralteToInteractor
				.observeRalteTo()
				.observeOn(schedulers.background)
				.map { mapper(it) }
		)
	) { emitState(ScreenState(it)) }
}
