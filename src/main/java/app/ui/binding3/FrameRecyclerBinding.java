package app.ui.binding3;

import I2.a_2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * getRoot returns the FrameLayout, not the RecyclerView inside it.
 */
public final class FrameRecyclerBinding implements a_2 {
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
