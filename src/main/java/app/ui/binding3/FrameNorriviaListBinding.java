/*
 * Holds a FrameLayout root and a NorriviaRecyclerView list; the constructor only stores both
 * references, and getRoot returns the frame, not the list.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import com.norrivia.core.view.list.NorriviaRecyclerView;

public final class FrameNorriviaListBinding implements ViewBinding {
   public final NorriviaRecyclerView list;
   public final FrameLayout root;

   public FrameNorriviaListBinding(FrameLayout root, NorriviaRecyclerView list) {
      this.root = root;
      this.list = list;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
