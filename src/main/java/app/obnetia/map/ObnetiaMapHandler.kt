/*
 * Turns configuration, shop data and map state into UI models, and reacts to user location fixes.
 * As a mapper in mode 0, it builds the static screen state from localized labels and the
 * configured country bounds. In any other mode it takes a shops, config and state triple and
 * produces distance-sorted markers, search-filtered adapter items, the selected marker and an
 * optional empty state. As a consumer, it stores each location fix, enables the map's location
 * layer, clears the error view and may move the camera.
 */
package app.obnetia.map

import app.push.toAdapterItem
import app.push.withId

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import app.obnetia.ObnetiaMarker
import betshopui.ObnetiaListMapperInput
import app.obnetia.ObnetiaScreenUiState
import app.obnetia.ObnetiaMapUiState
import app.obnetia.ObnetiaWrapper

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.feature.obnetia.adapter.ObnetiaListAdapter
import com.norrivia.user.feature.obnetia.model.ObnetiaMapState

import extensions.invokeIf

import app.featureflags3.UserFeatureAccountConfig

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import app.datetime.LocalizedDateParser

import numbers.notNullAndNotEqual

import org.joda.time.DateTimeZone
import org.joda.time.Interval

import util.hide
import util.show

internal class ObnetiaMapHandler(
    private val presenter: ObnetiaMapPresenter,
    private val mode: Int,
) : Function<Any, Any>, Consumer<Any> {

    /**
     * The presenter observes this on its main scheduler. Every fix is written into the state
     * store, so the list mapping recomputes distances from the newest location.
     */
    override fun accept(input: Any) {
        val location = input as LatLng
        presenter.stateHolder.updateState { it.copy(currentUserLocation = location) }
        (presenter.view as ObnetiaMapFragment).apply {
            binding?.apply {
                map?.isMyLocationEnabled = true
                // The map's own location button stays off. The floating current-location button is
                // shown instead, unless the details sheet is hidden.
                map?.uiSettings?.isMyLocationButtonEnabled = false
                errorView.root.hide()
                if (detailsSheet?.state != BottomSheetBehavior.STATE_HIDDEN) obnetiaCurrentLocationFab.show()
                // The camera moves to the user at zoom 13 only when the fix lies inside the
                // configured country bounds. A null pending state or null bounds leaves the camera
                // where it is.
                if (pendingState?.initialMapBounds?.contains(location) == true) {
                    moveCamera(location, 13f)
                }
            }
        }
    }

    override fun apply(input: Any): Any = when (mode) {
        0 -> with(presenter) {
            val config = input as UserFeatureAccountConfig
            ObnetiaMapUiState(
                title = mapper.formatSpannable("label_betshops"),
                searchHint = mapper.formatSpannable("label_betshops_hint_search"),
                locationPermissionDeniedMessage =
                    mapper.formatSpannable("label_general_permission_settings"),
                locationPermissionDeniedAction =
                    mapper.formatSpannable("label_general_permission_settings_action"),
                locationDisabledMessage =
                    mapper.formatSpannable("label_general_permission_settings"),
                locationDisabledAction =
                    mapper.formatSpannable("label_general_permission_settings_action"),
                routeLabel = mapper.formatSpannable("label_obnetia_route"),
                workingHoursLabel = mapper.formatSpannable("label_obnetia_working_hours"),
                selectShopButtonLabel = (argsData.withdrawType?.isDeposit == false).invokeIf {
                    // Computed only when a withdraw type exists and is not a deposit. A null type
                    // or null isDeposit fails the check.
                    mapper.formatWithdrawDisclaimer()
                },
                initialMapBounds = LatLngBounds.builder()
                    .apply {
                        // Each pair is read as latitude, then longitude. An empty list leaves the
                        // builder without points, and build() then throws IllegalStateException.
                        @Suppress("UNCHECKED_CAST") (config.countryBounds as List<Pair<Double, Double>>).forEach { (lat, lng) ->
                            include(LatLng(lat, lng))
                        }
                    }
                    .build(),
            )
        }
        else -> {
            val (shops, config, state) =
                @Suppress("UNCHECKED_CAST") (input as Triple<List<ObneTia>, UserFeatureAccountConfig, ObnetiaMapState>)
            val mapper = presenter.mapper
            val mapperInput = ObnetiaListMapperInput(shops, config, state)

            // Keeps active shops whose coordinates both pass the non-null, non-zero check, which
            // the !! conversions below rely on. The later compareBy puts null distances first, so
            // without a user location every distance is null and the stable sort keeps the input
            // order.
            val shopsWithDistance = shops
                .filter { shop ->
                    shop.active.toBoolean() &&
                        shop.latitude?.toDoubleOrNull().notNullAndNotEqual(0.0) &&
                        shop.longitude?.toDoubleOrNull().notNullAndNotEqual(0.0)
                }
                .map { shop ->
                    val latLng = LatLng(shop.latitude!!.toDouble(), shop.longitude!!.toDouble())
                    // Null while no user location is known, which also suppresses the distance
                    // label.
                    val distance = mapperInput.state.currentUserLocation?.let { userLocation ->
                        // Haversine great-circle distance in meters
                        val fromLatitude = Math.toRadians(userLocation.latitude)
                        val fromLongitude = Math.toRadians(userLocation.longitude)
                        val toLatitude = Math.toRadians(latLng.latitude)
                        val longitudeDelta = fromLongitude - Math.toRadians(latLng.longitude)
                        val latitudeSin = Math.sin((fromLatitude - toLatitude) * 0.5)
                        val longitudeSin = Math.sin(longitudeDelta * 0.5)
                        val longitudeTerm = Math.cos(fromLatitude) * (longitudeSin * longitudeSin)
                        Math.asin(Math.sqrt(Math.cos(toLatitude) * longitudeTerm + latitudeSin * latitudeSin)) *
                            2.0 * 6.371009E06
                    }
                    ObnetiaWrapper(shop, latLng, distance)
                }
                .sortedWith(compareBy { it.distance })

            val items = shopsWithDistance.map { shopWithDistance ->
                val zone = DateTimeZone.forID("Brazil/East")
                // Opening and closing strings are parsed in this fixed zone. A value that fails to
                // parse gives null and therefore no working interval.
                val openingTime = LocalizedDateParser.parseTime(shopWithDistance.obnetia.openingTime, zone)
                // "24:00" becomes midnight of the following day, so a shop listed as 08:00 to
                // 24:00 gets an interval from 08:00 to 00:00 of the next day.
                val closingTime = if (shopWithDistance.obnetia.closingTime == "24:00") {
                    LocalizedDateParser.parseTime("00:00", zone)?.plusDays(1)
                } else {
                    LocalizedDateParser.parseTime(shopWithDistance.obnetia.closingTime, zone)
                }
                // A closing time not after the opening time, such as 22:00 to 02:00, yields no
                // interval, so working hours and open status are left null.
                val workingInterval =
                    if (openingTime != null && closingTime != null && openingTime.isBefore(closingTime)) {
                        Interval(openingTime, closingTime)
                    } else {
                        null
                    }

                val shop = shopWithDistance.obnetia
                val distance = shopWithDistance.distance
                val description: CharSequence? = if (distance != null) {
                    // Example: 1500.0 m passes 1.5 to the kilometer label, while 850.7 m passes
                    // 850 to the meter label, because toInt truncates.
                    val distanceLabel = if (distance >= 1000.0) {
                        mapper.formatSpannableWithArgs("label_obnetia_distance_kilometers", distance / 1000.0)
                    } else {
                        mapper.formatSpannableWithArgs("label_obnetia_distance_meters", distance.toInt())
                    }
                    val text = SpannableStringBuilder()
                    com.bumptech.glide.c_2.p(text, distanceLabel, StyleSpan(1))
                    // The address follows the styled distance after a separator. Without a
                    // distance, the plain address is the whole description.
                    text.append(" \u30fb ")
                    text.append(shop.address)
                } else {
                    shop.address
                }

                val workingHours = workingInterval?.let {
                    "${androidx.camera.core.c_2.n("HH:mm", it.start)} - ${androidx.camera.core.c_2.n("HH:mm", it.end)}"
                }

                // Open or closed is judged against the current time when the list is mapped, so
                // the label only changes on the next emission of the combined stream.
                val workStatus = workingInterval?.let { interval ->
                    if (interval.containsNow()) {
                        SpannableStringBuilder().also {
                            com.bumptech.glide.c_2.p(
                                it,
                                mapper.formatSpannable("obnetia_work_status_open"),
                                ForegroundColorSpan(mapper.resProvider.getColor(2130970943)),
                            )
                        }
                    } else {
                        SpannableStringBuilder().also {
                            com.bumptech.glide.c_2.p(
                                it,
                                mapper.formatSpannable("obnetia_work_status_close"),
                                ForegroundColorSpan(mapper.resProvider.getColor(2130969141)),
                            )
                        }
                    }
                }

                // The marker id falls back to an empty string. The selected flag compares the
                // state's selected id with the raw shop id, which may be null.
                ObnetiaMarker(
                    shop.id ?: "",
                    shop.name,
                    description,
                    workingHours,
                    workStatus,
                    mapperInput.state.selectedObnetiaMarketingId == shop.id,
                    shopWithDistance.location,
                )
            }

            val query = mapperInput.state.searchQuery
            // A null or blank query keeps every marker. Otherwise the marker's name or subtitle
            // must contain the query, ignoring case.
            val filteredItems = if (!query.isNullOrBlank()) {
                items.filter { item ->
                    item.name?.contains(query, ignoreCase = true) == true ||
                        item.subtitle?.contains(query, ignoreCase = true) == true
                }
            } else {
                items
            }

            val adapterItems = filteredItems.map {
                ObnetiaListAdapter.ViewType.OBNETIA_ITEM.toAdapterItem(it).withId(it.marketingId)
            }

            val selectedId = mapperInput.state.selectedObnetiaMarketingId
            // Looked up in the unfiltered markers, so the selection stays set even while the
            // search hides it from the list.
            val selectedItem = selectedId?.let { id -> items.firstOrNull { it.marketingId == id } }

            // Based on the unfiltered markers, so the empty state appears only when no shop passes
            // the activity and coordinate filter, not when a search matches nothing.
            val emptyState = if (items.isEmpty()) mapper.emptyState(mapperInput) else null
            ObnetiaScreenUiState(shopsWithDistance, adapterItems, selectedItem, emptyState)
        }
    }
}
