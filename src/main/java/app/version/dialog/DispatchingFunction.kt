/*
 * Implements a single Function1 whose behaviour is fixed by the caseIndex given at construction.
 * Each invoke casts its argument to the type that case expects, then either returns a value
 * derived from it or registers definitions into it. State cases take a VersionDialogState,
 * IdentityVerificationState or WithdrawState and return a copy with one field changed. Module
 * cases fill a Koin Module or ScopeDSL, and case 18 nests a second instance, built with index 19,
 * as the body of a CasinoFragment scope. Calls share no state, and an argument of the wrong type,
 * or null, fails the cast with an exception.
 */
package app.version.dialog

import analytics4.ScreenOpenTracker as CoreEventsRepository
import analytics4.ScreenOpenTracker
import analytics4.SessionScreenVisitTracker
import analytics.casino.ScreenOpenCasinoTracker
import analytics5.AnalyticsSdkClient
import analytics.session.SessionEventsUploader
import analytics.session.SessionStore
import analytics.session.SessionTracker
import analytics.wiring.AnalyticsManager
import app.analytics.storage.AnalyticsDatabaseHolder
import app.analytics.storage.RoomPersistentEventStorage
import app.balance.BalanceViewModel
import app.coroutines.BannerRepository
import app.coroutine.BannerRemoteSource
import app.coroutine.BannerRemoteSourceImpl
import app.banner.model.QuickLinksMapper as QuickLinkMapper
import kotlinx.coroutines.flow.Flow
import app.feature.banner.BannerUseCaseDependencies
import app.list.PagedListRepository
import app.remote.config.RemoteConfigDataSource
import app.restpaging.PagedRestRepository
import app.shared.state.SharedStateHolder
import app.version.data.DefaultAppVersionProvider
import app.version.domain.AppVersionProvider
import casino.games.list.GameSectionLoader
import casino.games.list.GamesRepositoryHolder
import casino.games.list.LoadMoreGamesUseCase
import clientmetrics.ClientMetricsManager
import clientmetrics.ClientMetricsPreferences
import com.bumptech.glide.c_2
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import com.norrivia.multiplatform.data.core.clientmetrics.di.ClientMetricsContainer
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.user.feature.money.withdraw.model.WithdrawBankAccountReferenceStateType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState
import com.norrivia.version.feature.model.VersionDialogState
import com.norrivia.version.feature.model.VersionUiStateType
import common.toGameList
import tracking.CoreRepository
import app.analytics.ScreenVisitAnalyticsLogger
import session.SessionManager
import gamedetails.showall.AppBarMapper
import gamedetails.showall.ScreenOpenDataMapper
import gamedetails.showall.ShowAllMapper
import game.GameItem
import history.GameHistoryService
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import model.ValueItem
import offer.mapping.OfferCategoryMapper
import offer.mapping.OfferFilterMapper
import offer.mapping.OfferGameMapper
import offer.mapping.OfferProviderMapper
import offer.mapping.OfferSearchMapper
import offer.mapping.OfferSectionMapper
import offer.mapping.OfferTagMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import quicklink.QuickLinksRepository
import showall.CasinoFragment
import showall.ShowAllViewModel
import domain.BannerSource as BannerRepositoryDep

/**
 * caseIndex is read on every invoke and cannot change, so one instance always runs the same
 * branch; indexes 0 to 28 have branches, with 0 and 2 sharing one, and any other value falls to
 * the final else branch.
 */
class DispatchingFunction(
	val caseIndex: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		// Branch order does not matter here because every case value is distinct; only the else
		// branch catches indexes not listed.
		when (caseIndex) {
			3 -> {
				val section = p1 as Section
				// The safe call skips games when context is null, so toGameList then receives a
				// null receiver.
				return section.context?.games.toGameList()
			}

			10 -> {
				val it = p1 as IdentityVerificationState
				// Clearing error leaves every other field of the verification state as it was.
				return it.copy(error = null)
			}

			28 -> {
				val it = p1 as WithdrawState
				// Cases 27 and 28 differ only in the reference state they set, DEFAULT versus
				// EDITING.
				return it.copy(bankAccountReferenceStateType = WithdrawBankAccountReferenceStateType.EDITING)
			}

			27 -> {
				val it = p1 as WithdrawState
				return it.copy(bankAccountReferenceStateType = WithdrawBankAccountReferenceStateType.DEFAULT)
			}

			26 -> {
				val it = p1 as WithdrawState
				// Cases 25 and 26 form a pair, collapsing and expanding the same flag.
				return it.copy(isExpanded = false)
			}

			25 -> {
				val it = p1 as WithdrawState
				return it.copy(isExpanded = true)
			}

			7 -> {
				val it = p1 as GameItem
				return it.id
			}

			20 -> {
				val it = p1 as WithdrawState
				// Cases 20 to 24 and the else branch each raise exactly one of the per-method
				// withdraw loading flags and leave the others untouched.
				return it.copy(fenretiaWithdrawLoading = true)
			}

			9 -> {
				val it = p1 as IdentityVerificationState
				return it.copy(isUploading = true)
			}

			11 -> {
				val it = p1 as IdentityVerificationState
				return it.copy(isUploading = false)
			}

			21 -> {
				val it = p1 as WithdrawState
				return it.copy(bankWithdrawLoading = true)
			}

			22 -> {
				val it = p1 as WithdrawState
				return it.copy(pixWithdrawLoading = true)
			}

			23 -> {
				val it = p1 as WithdrawState
				return it.copy(obnetiaWithdrawLoading = true)
			}

			24 -> {
				val it = p1 as WithdrawState
				return it.copy(instantWithdrawLoading = true)
			}

			14 -> {
				val module = p1 as Module
				// The shared-state module is included first so its definitions join this module's.
				module.includes(SharedStateHolder.sharedState)
				module.singleOf(::AnalyticsManager)
				module.single { new(::SessionTracker) }
				module.single { new(::SessionEventsUploader) }
				module.single { new(::SessionStore) }
				// Definitions built with new resolve each constructor parameter from the container
				// when the singleton is first requested.
				module.single { new(::ScreenOpenTracker) }
				module.single { new(::RemoteConfigDataSource) }
				module.single { new(::InstallationIdPreferencesManager) }
				module.single { new(::AnalyticsPreferenceManager) }
				// bind also makes this singleton resolvable as CoreRepository, not only as its own
				// class.
				module.singleOf(::CoreEventsRepository) bind CoreRepository::class
				// Declared under ScreenVisitAnalyticsLogger, so the definition is looked up by
				// that interface type.
				module.single<ScreenVisitAnalyticsLogger> { new(::SessionScreenVisitTracker) }
				module.singleOf(::AnalyticsSdkClient)
				module.singleOf(::AnalyticsDatabaseHolder)
				module.single { new(::RoomPersistentEventStorage) }
				return Unit
			}

			4 -> {
				val scope = p1 as Flow<*>
				// Case 4 passes a zero duration, whereas case 8 passes ten minutes converted to
				// milliseconds.
				return c_2.b0(scope, 0L, 3)
			}

			8 -> {
				val scope = p1 as Flow<*>
				// 10 minutes in whole milliseconds is 10 × 60 × 1000 = 600000.
				return c_2.b0(scope, 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds, 2)
			}

			6 -> {
				val module = p1 as Module
				// Built with no configuration, as WikiContainer is: its API configuration comes later, through
				// updateApiConfiguration (NetworkClientMetricsViewModel's updateApiConfig).
				module.single { ClientMetricsContainer(null) }
				module.single { new(::ClientMetricsManager) }
				module.single { new(::ClientMetricsPreferences) }
				return Unit
			}

			0, 2 -> {
				val it = p1 as VersionDialogState
				// Indexes 0 and 2 both move the version dialog into the ERROR state.
				return it.copy(uiState = VersionUiStateType.ERROR)
			}

			16 -> {
				val module = p1 as Module
				// factoryOf gives a new mapper on every lookup, while singleOf keeps one instance
				// for the module's lifetime.
				module.factoryOf(::QuickLinkMapper)
				// Registered under its own class and also bound to the BannerSource interface
				// imported as BannerRepositoryDep.
				module.singleOf(::BannerRepository) bind BannerRepositoryDep::class
				module.singleOf(::BannerRemoteSourceImpl) bind BannerRemoteSource::class
				module.singleOf(::QuickLinksRepository)
				module.singleOf(::BannerUseCaseDependencies)
				// BalanceViewModel is a factory, so each request gets a fresh view model.
				module.factoryOf(::BalanceViewModel)
				return Unit
			}

			17 -> {
				val module = p1 as Module
				module.singleOf(::DefaultAppVersionProvider) bind AppVersionProvider::class
				module.singleOf(::PagedRestRepository) bind PagedListRepository::class
				module.singleOf(::GameHistoryService)
				return Unit
			}

			18 -> {
				val module = p1 as Module
				// The scope's definitions are registered by the instance handling case 19.
				@Suppress("UNCHECKED_CAST")
				module.scope<CasinoFragment>(DispatchingFunction(19) as ScopeDSL.() -> Unit)
				// These two mappers sit at module level, outside the CasinoFragment scope, so they
				// need no scope to resolve.
				module.factoryOf(::AppBarMapper)
				module.factoryOf(::ScreenOpenDataMapper)
				return Unit
			}

			19 -> {
				val scope = p1 as ScopeDSL
				// The view model is a factory even inside the scope, while the other definitions
				// are scoped and live once per scope instance.
				scope.factory { new(::ShowAllViewModel) }
				scope.scoped { new(::ShowAllMapper) }
				scope.scoped { new(::GameSectionLoader) }
				scope.scoped { new(::LoadMoreGamesUseCase) }
				scope.scoped { new(::GamesRepositoryHolder) }
				// Registered under SessionManager, so consumers asking for that type get a
				// ScreenOpenCasinoTracker.
				scope.scoped<SessionManager> { new(::ScreenOpenCasinoTracker) }
				return Unit
			}

			12 -> {
				val result = p1 as MatchResult
				// Returns the full matched text, not any capture group.
				return result.value
			}

			13 -> {
				// The cast checks the type only; the throwable is discarded and Unit returned.
				p1 as Throwable
				return Unit
			}

			15 -> {
				val it = p1 as ValueItem
				return it.value
			}

			1 -> {
				val it = p1 as VersionDialogState
				// Case 1 sets FETCHING, the state the dialog shows while a version check runs.
				return it.copy(uiState = VersionUiStateType.FETCHING)
			}

			5 -> {
				val module = p1 as Module
				// All seven offer mappers are factories, so none is shared between consumers.
				module.factoryOf(::OfferSectionMapper)
				module.factoryOf(::OfferGameMapper)
				module.factoryOf(::OfferCategoryMapper)
				module.factoryOf(::OfferProviderMapper)
				module.factoryOf(::OfferFilterMapper)
				module.factoryOf(::OfferSearchMapper)
				module.factoryOf(::OfferTagMapper)
				return Unit
			}

			else -> {
				// Reached by index 19 only if passed a WithdrawState; any unlisted index sets the
				// online withdraw loading flag.
				val it = p1 as WithdrawState
				return it.copy(onlineWithdrawLoading = true)
			}
		}
	}
}
