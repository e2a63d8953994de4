package features;

import com.google.android.gms.common.Feature;

/** The location service's features the last-location call checks, preferred first. */
public final class GameDetailsResult {
    public static final Feature PREFERRED_FEATURE = new Feature("last_location_with_request_holder", 1);

    public static final Feature FALLBACK_FEATURE = new Feature("last_location_with_request", 1);

    private GameDetailsResult() {
    }
}
