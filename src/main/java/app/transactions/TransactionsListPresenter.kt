/*
 * Drives the transactions list for one screen type. onStart requests the first page, and
 * onFirstResume joins the items subject, login events, the state store and config into one stream
 * that the mapper turns into list ui state. observeConfig turns config into the toolbar title.
 * Every subscription goes into disposables, and view is assumed to be a TransactionsListFragment.
 */
package app.transactions

import Cr.b_2
import app.consent.UserManager
import app.consumers.ViewStateConsumer
import app.featureflags3.ConfigProvider
import errors.ErrorHandler
import functions.MapperFunction
import app.mvp.TransactionsListView
import app.mvp.TransactionsListViewCallbacks
import app.paging.PageResultHandler
import app.presentation.base.InteractorPresenter
import app.rx.addDisposable
import app.state.ParcelableStateStore
import app.transactions2.TransactionsListMapper
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import io.reactivex.rxjava3.schedulers.Schedulers
import qualerix.QualeRixHolder
import timber.log.Timber

class TransactionsListPresenter(
	@JvmField val userManager: UserManager,
	@JvmField val configProvider: ConfigProvider,
	@JvmField val mapper: TransactionsListMapper,
	@JvmField val argsData: UserTransactionsArgsData
) : InteractorPresenter<TransactionsListView>(), TransactionsListViewCallbacks {

	companion object {
		private const val PAGE_TYPE_START = 0

		internal const val PAGE_SIZE = 20
	}

	/**
	 * Its values feed the combined list stream, and a failed page request updates it through
	 * TransactionsCombiner mode 0.
	 */
	val state = ParcelableStateStore(
		TransactionsListState(false, false, hashSetOf())
	)

	val subject: b_2<List<Any>> = b_2.v()

	var currentPage: Int = PAGE_TYPE_START
	val items = ArrayList<Any>()

	override fun onStart() {
		// The qualified super picks InteractorPresenter's onStart, and page 0 is requested again
		// on every start.
		super<InteractorPresenter>.onStart()

		requestPage(PAGE_TYPE_START)
	}

	override fun observeConfig() {
		// TransactionsTitleLoader builds the title state from each config value. That state is
		// delivered on the main thread because it reaches the fragment.
		val disposable = i_2(z_2(configProvider.observeConfigAsFlow()), TransactionsTitleLoader(this), 1)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				ViewStateConsumer(14, view as TransactionsListFragment),
				ErrorHandler(Timber.Forest, 0)
			)
		disposables.addDisposable(disposable)
	}

	override fun onFirstResume() {
		// combineLatest emits only after all four sources have emitted once, then again whenever
		// any of them emits; TransactionsCombiner only packs the latest values.
		val combined = Observable.combineLatest(
			subject,
			userManager.getLoginEventsOnIo(),
			state,
			configProvider.observeConfigAsFlow(),
			TransactionsCombiner(this, 1)
		)
		// Mapping runs on the io scheduler, and only the finished ui state is delivered on the main
		// thread.
		val listDisposable = W_2(combined.observeOn(Schedulers.io()), MapperFunction(10, mapper), 0)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				TransactionsResultConsumer(this, 1),
				TransactionsCombiner(this, 2)
			)
		disposables.addDisposable(listDisposable)

		// Each value from the factory stream must be a String and is taken as a transaction id;
		// any other value makes the cast fail the stream into its error consumer.
		val factoryDisposable = QualeRixHolder.factory
			.cast(String::class.java)
			.observeOn(Schedulers.io())
			.subscribe(
				TransactionsTitleLoader(this),
				ErrorHandler(Timber.Forest, 5)
			)
		disposables.addDisposable(factoryDisposable)
	}

	fun requestPage(pageNumber: Int) {
		// The offset is one-based: page 0 gives 0 * 20 + 1 = 1, and page 2 gives 2 * 20 + 1 = 41.
		val offset = (pageNumber - PAGE_TYPE_START) * PAGE_SIZE + 1
		// This when is exhaustive over the screen types, so a new type needs its own branch here.
		val disposable = when (argsData.type) {
			UserTransactionsScreenType.TRANSACTIONS_BETS ->
				userManager.supplyBets(offset)
			UserTransactionsScreenType.TRANSACTIONS_STANDARD ->
				userManager.supplyTransactions(offset)
			UserTransactionsScreenType.TRANSACTIONS_GAMES,
			UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER,
			UserTransactionsScreenType.TRANSACTIONS_DICE ->
				userManager.supplyGames(offset)
			UserTransactionsScreenType.TRANSACTIONS_VIRTUALS ->
				userManager.supplyVirtuals(offset)
		}
			.observeOn(Schedulers.io())
			.subscribe(
				PageResultHandler(this, pageNumber, 6),
				TransactionsCombiner(this, 0)
			)
		disposables.addDisposable(disposable)
	}
}
