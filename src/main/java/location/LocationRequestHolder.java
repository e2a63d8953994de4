package location;

import android.location.LocationListener;

/** A location update request: the listener the updates go to (TaggedTask tag 4 removes it). */
public class LocationRequestHolder {
    public final LocationListener listener;

    public LocationRequestHolder(LocationListener listener) {
        this.listener = listener;
    }
}
