package app.ui.binding3;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class FragmentUserInboxBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final com.norrivia.common.view.empty.EmptyScreenView inboxEmptyView;
  public final com.norrivia.core.view.list.NorriviaRecyclerView inboxList;
  public FragmentUserInboxBinding(android.widget.FrameLayout rootView, com.norrivia.common.view.empty.EmptyScreenView inboxEmptyView, com.norrivia.core.view.list.NorriviaRecyclerView inboxList) {
    this.rootView = rootView;
    this.inboxEmptyView = inboxEmptyView;
    this.inboxList = inboxList;
  }

  @Override
  public android.widget.FrameLayout getRoot() { return rootView; }
}
