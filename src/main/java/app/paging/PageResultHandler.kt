package app.paging

import app.transactions.TransactionsListPresenter
import com.norrivia.user.data.model.UserTransaction
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes one loaded page of the transactions list ([kind] 6, the only one built): the first page
 * replaces the items, later pages are appended; a page shorter than the page size marks the list
 * fully loaded. The items are then handed to the presenter's list stream.
 */
class PageResultHandler(
    private val presenter: TransactionsListPresenter,
    private val pageNumber: Int,
    private val kind: Int,
) : Consumer<List<UserTransaction>> {

    override fun accept(page: List<UserTransaction>) {
        if (pageNumber == 0) presenter.items.clear()
        presenter.items.addAll(page)
        presenter.currentPage = pageNumber
        presenter.state.updateState {
            it.copy(isLoadingMore = false, isFullyLoaded = page.size < TransactionsListPresenter.PAGE_SIZE)
        }
        presenter.subject.onNext(ArrayList(presenter.items))
    }
}
