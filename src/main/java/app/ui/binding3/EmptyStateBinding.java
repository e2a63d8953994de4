/*
 * Stores a FrameLayout root together with an EmptyScreenView and a RecyclerView list, so the owner
 * can reach both from one object. getRoot returns the frame.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norrivia.common.view.empty.EmptyScreenView;

public final class EmptyStateBinding implements ViewBinding {
   public final EmptyScreenView emptyView;
   public final RecyclerView list;
   public final FrameLayout root;

   public EmptyStateBinding(FrameLayout root, EmptyScreenView emptyView, RecyclerView list) {
      this.root = root;
      this.emptyView = emptyView;
      this.list = list;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
