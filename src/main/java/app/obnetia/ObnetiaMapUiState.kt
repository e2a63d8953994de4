/*
 * Holds the text labels and starting camera bounds for the shop map screen. It has value equality
 * over all ten fields, so two states with the same labels and bounds compare equal.
 */
package app.obnetia

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Every label is a CharSequence, so styled text can be passed in. Only the select-shop button
 * label may be absent.
 */
class ObnetiaMapUiState(
    val title: CharSequence,
    val searchHint: CharSequence,
    val locationPermissionDeniedMessage: CharSequence,
    val locationPermissionDeniedAction: CharSequence,
    val locationDisabledMessage: CharSequence,
    val locationDisabledAction: CharSequence,
    val routeLabel: CharSequence,
    val workingHoursLabel: CharSequence,
    val selectShopButtonLabel: CharSequence?,
    val initialMapBounds: LatLngBounds
) {

    /**
     * String.equals returns false for any non-String, so a String label and a styled CharSequence
     * with the same characters make two states unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObnetiaMapUiState) return false

        if (title != other.title) return false
        if (searchHint != other.searchHint) return false
        if (locationPermissionDeniedMessage != other.locationPermissionDeniedMessage) return false
        if (locationPermissionDeniedAction != other.locationPermissionDeniedAction) return false
        if (locationDisabledMessage != other.locationDisabledMessage) return false
        if (locationDisabledAction != other.locationDisabledAction) return false
        if (routeLabel != other.routeLabel) return false
        if (workingHoursLabel != other.workingHoursLabel) return false
        // selectShopButtonLabel is the only nullable field; two nulls compare equal.
        if (selectShopButtonLabel != other.selectShopButtonLabel) return false
        if (initialMapBounds != other.initialMapBounds) return false

        return true
    }

    /**
     * Folds the ten fields in the same order as equals, multiplying by 31 at each step. A null
     * selectShopButtonLabel adds 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + searchHint.hashCode()
        result = 31 * result + locationPermissionDeniedMessage.hashCode()
        result = 31 * result + locationPermissionDeniedAction.hashCode()
        result = 31 * result + locationDisabledMessage.hashCode()
        result = 31 * result + locationDisabledAction.hashCode()
        result = 31 * result + routeLabel.hashCode()
        result = 31 * result + workingHoursLabel.hashCode()
        result = 31 * result + (selectShopButtonLabel?.hashCode() ?: 0)
        result = 31 * result + initialMapBounds.hashCode()
        return result
    }

    /**
     * Prints every field by name, rendering each CharSequence label through its own toString.
     */
    override fun toString(): String {
        return "ObnetiaMapUiState(title=$title, searchHint=$searchHint, locationPermissionDeniedMessage=$locationPermissionDeniedMessage, locationPermissionDeniedAction=$locationPermissionDeniedAction, locationDisabledMessage=$locationDisabledMessage, locationDisabledAction=$locationDisabledAction, routeLabel=$routeLabel, workingHoursLabel=$workingHoursLabel, selectShopButtonLabel=$selectShopButtonLabel, initialMapBounds=$initialMapBounds)"
    }
}
