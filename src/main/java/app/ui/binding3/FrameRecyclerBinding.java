/*
 * Holds a FrameLayout root and the RecyclerView inside it; the constructor only stores both, and
 * getRoot returns the frame, not the list.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding implements ViewBinding {
   public final FrameLayout root;
   public final RecyclerView list;

   public FrameRecyclerBinding(FrameLayout root, RecyclerView list) {
      this.root = root;
      this.list = list;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
