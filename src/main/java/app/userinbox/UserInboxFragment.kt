package app.userinbox

import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.ui.binding3.FragmentUserInboxBinding
import app.inbox.InboxListAdapter

class UserInboxFragment : BaseBindingFragment<FragmentUserInboxBinding, Any>({ inflater, container, attach -> InboxBindingInflater.INFLATER.invoke(inflater, container, attach) as FragmentUserInboxBinding }), NavigationHandler {

	/**
	 * Lazy, so the scope lookup runs on first access rather than during construction. The bound
	 * object must be a UserInboxViewModel or the cast throws.
	 */
	@get:JvmName("getPresenterValue")
	val presenter: FragmentCallbacks by lazy { InboxStateResolver(this, 0).invoke() as UserInboxViewModel }
	override fun getPresenter(): FragmentCallbacks = presenter
	private val adapter: InboxListAdapter by lazy { InboxStateResolver(this, 2).invoke() as InboxListAdapter }

	/** The base renders list states into its recyclerView and empty states into its emptyView: on this screen the inbox list and its empty view. */
	override fun findViews() {
		super.findViews()
		recyclerView = binding?.inboxList
		emptyView = binding?.inboxEmptyView
	}

	override fun FragmentUserInboxBinding.onBindingCreated() {
		// First use of adapter, so the case 2 lookup happens here on the first binding.
		inboxList.setAdapter(adapter)
	}
}
