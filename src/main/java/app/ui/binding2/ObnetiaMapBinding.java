package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrivia.user.feature.obnetia.view.NorriviaMapView;
import com.norrivia.user.feature.obnetia.view.ObnetiaDetailsView;

/**
 * Views of the betshop map screen, as ObnetiaMapBindingInflater finds them.
 */
public final class ObnetiaMapBinding implements ViewBinding {
    public final LinearLayout root;
    public final FloatingActionButton button;
    public final ObnetiaDetailsView detailsView;
    public final LinearLayout sheetLayout;
    public final RadioRowBinding radioRow;
    public final NorriviaMapView mapView;
    public final RecyclerView recyclerView;

    public ObnetiaMapBinding(LinearLayout root, FloatingActionButton button, ObnetiaDetailsView detailsView,
            LinearLayout sheetLayout, RadioRowBinding radioRow, NorriviaMapView mapView, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.detailsView = detailsView;
        this.sheetLayout = sheetLayout;
        this.radioRow = radioRow;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
