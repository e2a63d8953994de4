package app.ui.binding2;

/** View binding of the item picker layout; ItemPickerBindingInflater looks its views up and builds it. */
public final class ItemPickerBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.EditText searchInput;
  public ItemPickerBinding(android.widget.RelativeLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.EditText searchInput) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  @Override
  public android.widget.RelativeLayout getRoot() { return rootView; }
}
