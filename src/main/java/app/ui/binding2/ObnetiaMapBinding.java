package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrivia.user.feature.obnetia.view.NorriviaMapView;
import com.norrivia.user.feature.obnetia.view.ObnetiaDetailsView;
import databinding.ViewObnetiaErrorBinding;

/**
 * Views of the betshop map screen, as ObnetiaMapBindingInflater finds them.
 */
public final class ObnetiaMapBinding implements ViewBinding {
    public final LinearLayout root;
    public final FloatingActionButton obnetiaCurrentLocationFab;
    public final ObnetiaDetailsView detailsView;
    public final LinearLayout sheetLayout;
    public final RadioRowBinding radioRow;
    public final NorriviaMapView mapView;
    public final RecyclerView recyclerView;
    /** The location error shown over the map, found under the root by its id. */
    public final ViewObnetiaErrorBinding errorView;

    public ObnetiaMapBinding(LinearLayout root, FloatingActionButton button, ObnetiaDetailsView detailsView,
            LinearLayout sheetLayout, RadioRowBinding radioRow, NorriviaMapView mapView, RecyclerView recyclerView) {
        this.root = root;
        this.obnetiaCurrentLocationFab = button;
        this.detailsView = detailsView;
        this.sheetLayout = sheetLayout;
        this.radioRow = radioRow;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.errorView = ViewObnetiaErrorBinding.bind(root.findViewById(com.norrivia.user.feature_account.R.id.errorView));
    }

    /**
     * The shop details sheet (listSheet's view), which BottomSheetStateCallback kind 4 reads as the
     * screen's bottom sheet: its hiding while the list sheet is hidden clears the selection.
     */
    public ObnetiaDetailsView getBottomSheet() {
        return detailsView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
