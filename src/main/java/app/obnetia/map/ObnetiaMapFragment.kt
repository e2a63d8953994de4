/*
 * Drives the map screen: a map with clustered markers, two bottom sheets, a results list and a
 * toolbar search field, all taken from ObnetiaMapBinding. onBindingCreated sends search queries to
 * the presenter, hides both sheets, attaches the list adapter, requests the map asynchronously and
 * sets the location button's click handler. The map, clusterManager and both sheet behaviors are
 * mutable fields that ObnetiaStateConsumer also reads and changes, so every method here
 * null-checks them before use. Sheet state changes are observed only between onResume and onPause.
 */
package app.obnetia.map

import app.list.factory.MultiTypeAdapter
import android.os.Bundle
import android.os.RemoteException
import android.os.StrictMode
import android.view.View
import android.widget.LinearLayout
import app.obnetia.ObnetiaMapUiState
import app.common.util.CommonUtils
import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.ui.binding2.ObnetiaMapBinding
import app.ui.bottomsheet.BottomSheetStateCallback
import app.util3.CameraDelegate
import cameraupdates.CameraUpdateFactoryHolder
import com.google.android.gms.common.internal.Preconditions
import clustering.ClusterManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.launchdarkly.sdk.android.J_2
import com.norrivia.common.view.NorriviaSearchView
import com.norrivia.user.feature.obnetia.view.ObnetiaDetailsView
import com.norrivia.user.feature_account.R
import app.ui.peltetro.DependencyResolver
import app.rxutil.DisposableUtils
import app.logging.ErrorLogger as LogErrorConsumer
import failures.CameraException
import io.reactivex.rxjava3.internal.functions.Functions
import logging.Log2
import mapdelegates.MapDelegate
import maps.callbacks.MapViewDelegate
import mapviews.MapLifecycleHelper
import observers.CallbackObserver
import parcels.CameraParcelHelper
import remote.CameraApi
import wrappers.CameraCallbackHolder
import wrappers.CameraUpdate
import wrappers.CameraUpdateHelper

class ObnetiaMapFragment : BaseBindingFragment<ObnetiaMapBinding, ObnetiaMapUiState>(ObnetiaMapBindingInflater),
        NavigationHandler {

        /**
         * Camera moves, padding updates and the location-button query are all skipped while this
         * is null.
         */
        var map: CameraDelegate? = null
        var clusterManager: ClusterManager? = null
        var detailsSheet: BottomSheetBehavior<LinearLayout>? = null
        var listSheet: BottomSheetBehavior<ObnetiaDetailsView>? = null
        var searchView: NorriviaSearchView? = null
        /**
         * Resolved on first access only. The presenter getter below casts the resolved value on
         * every read, so a resolver that returns another type fails there with ClassCastException.
         */
        val presenterLazy: Lazy<Any?> = lazy(DependencyResolver(this, 24))
        val dependencyLazy: Lazy<Any?> = lazy(DependencyResolver(this, 23))
        /**
         * A single instance is kept so that onPause removes exactly the callback that onResume
         * added.
         */
        val sheetCallback = BottomSheetStateCallback(4, this)

        internal val presenter: ObnetiaMapPresenter
                get() = presenterLazy.value as ObnetiaMapPresenter

        override fun getPresenter(): FragmentCallbacks = presenter

        override fun ObnetiaMapBinding.onBindingCreated() {
                // Search wiring is skipped silently when the toolbar menu, the item or a
                // NorriviaSearchView action view is absent.
                inflateMenu(R.menu.action_search)
                val menu = findToolbar()?.menu
                if (menu != null) {
                        val item = menu.findItem(R.id.action_search)
                        if (item != null) {
                                val search = item.actionView as? NorriviaSearchView
                                if (search != null) {
                                        searchView = search
                                        search.onSearchExpandChangeListener = { expanded -> presenter.setSearchEnabled(expanded) }
                                        val presenter = presenter
                                        // Equal consecutive queries are dropped before they reach
                                        // the presenter, and stream errors go to the logging
                                        // consumer instead of the event consumer.
                                        val queryChanges = search.querySubject.distinctUntilChanged()
                                        val querySource = J_2.m(queryChanges)
                                        val observer = CallbackObserver(
                                                ObnetiaMapEventConsumer(presenter, 1),
                                                LogErrorConsumer(Log2.logger, 15),
                                                Functions.EMPTY_ACTION
                                        )
                                        querySource.subscribe(observer)
                                        // The observer is registered in the presenter's
                                        // disposables, so that container owns the subscription
                                        // rather than this view.
                                        DisposableUtils.add(presenter.disposables, observer)
                                }
                        }
                }

                // Both sheets start hidden. Hideable is set before hiding because a non-hideable
                // behavior does not accept STATE_HIDDEN.
                detailsSheet = BottomSheetBehavior.from(sheetLayout)
                detailsSheet?.isHideable = true
                hideDetailsSheet()

                listSheet = BottomSheetBehavior.from(detailsView)
                listSheet?.isHideable = true
                hideListSheet()

                recyclerView.adapter = MultiTypeAdapter(this@ObnetiaMapFragment)

                val readyCallback = ObnetiaMapReadyCallback(this@ObnetiaMapFragment)
                val mapView = mapView
                // Throws when called off the main thread, before the ready callback is either
                // delivered or queued.
                Preconditions.checkMainThread("getMapAsync() must be called on the main thread")
                val lifecycleHelper = mapView.lifecycleHelper
                // Delivers the callback now if the map delegate exists, otherwise queues it
                val viewDelegate = lifecycleHelper.viewDelegate as MapViewDelegate?
                if (viewDelegate != null) {
                        viewDelegate.getMapAsync(readyCallback)
                } else {
                        (lifecycleHelper.pendingCallbacks as ArrayList<Any?>).add(readyCallback)
                }

                obnetiaCurrentLocationFab.setOnClickListener(FragmentClickListener(this@ObnetiaMapFragment, 0))
        }

        /**
         * Does nothing while map is null. One binder transaction builds the update, and its reply
         * carries the update interface. A second, one-way transaction sends that update to the map
         * delegate. A RemoteException from either transaction becomes a CameraException.
         */
        fun moveCamera(latLng: LatLng, zoom: Float) {
                val map = map
                if (map != null) {
                        Preconditions.checkNotNull(latLng, "latLng must not be null")
                        // Builds a camera update for the position and zoom through the maps binder
                        val cameraUpdate: CameraUpdate = try {
                                val factory: CameraApi = CameraUpdateFactoryHolder.factoryDelegate
                                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                                val data = factory.obtainData()
                                CameraParcelHelper.writeParcelable(data, latLng)
                                data.writeFloat(zoom)
                                val reply = factory.transactForReply(data, 9)
                                val update = CameraUpdateHelper.asInterface(reply.readStrongBinder())
                                // The reply is recycled after its binder is read and before the
                                // null check, so the parcel is released even when the update turns
                                // out null.
                                reply.recycle()
                                Preconditions.checkNotNull(update)
                                update
                        } catch (e: RemoteException) {
                                throw CameraException(15, e)
                        }
                        // Applies the camera update to the map
                        try {
                                val delegate: CameraApi = map.mapDelegate as MapDelegate
                                val data = delegate.obtainData()
                                CameraParcelHelper.writeStrongInterface(data, cameraUpdate)
                                delegate.transactNoReply(data, 5)
                        } catch (e: RemoteException) {
                                throw CameraException(15, e)
                        }
                }
        }

        /**
         * Returns null only when detailsSheet is unset and Unit otherwise. The sheet is made
         * draggable and non-hideable, so it stays collapsed until hideDetailsSheet enables hiding
         * again. The map padding is then matched to the sheet's peek height.
         */
        fun collapseDetailsSheet(): Unit? {
                val detailsSheet = detailsSheet ?: return null
                detailsSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                detailsSheet.isDraggable = true
                detailsSheet.isHideable = false
                val paddingMap = map
                if (paddingMap != null) {
                        updateMapPadding(paddingMap)
                }
                val currentMap = map
                if (currentMap != null) {
                        // The location button is shown only when the map query returns true; any failure keeps it hidden
                        val showButton = try {
                                val enabled = try {
                                        val delegate: CameraApi = currentMap.mapDelegate as MapDelegate
                                        // The first int of the reply is read as a boolean: any
                                        // non-zero value counts as enabled.
                                        val reply = delegate.transactForReply(delegate.obtainData(), 21)
                                        val result = reply.readInt() != 0
                                        reply.recycle()
                                        result
                                } catch (e: RemoteException) {
                                        throw CameraException(15, e)
                                }
                                enabled
                        } catch (e: Throwable) {
                                false
                        }
                        // The button is never hidden here; only hideDetailsSheet hides it.
                        if (showButton) {
                                val binding = binding
                                if (binding != null) {
                                        CommonUtils.show(binding.obnetiaCurrentLocationFab)
                                }
                        }
                }
                return Unit
        }

        fun hideListSheet() {
                listSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        /**
         * Undoes collapseDetailsSheet: hiding is enabled before STATE_HIDDEN is set, and the
         * location button is hidden along with the sheet. Nothing happens while detailsSheet is
         * null.
         */
        fun hideDetailsSheet() {
                val detailsSheet = detailsSheet
                if (detailsSheet != null) {
                        detailsSheet.isHideable = true
                        detailsSheet.state = BottomSheetBehavior.STATE_HIDDEN
                        val binding = binding
                        if (binding != null) {
                                CommonUtils.hide(binding.obnetiaCurrentLocationFab)
                        }
                }
        }

        /**
         * Pads the map by the visible part of the details sheet: with peekHeight 200 and a
         * sheetLayout top padding of 24, the bottom padding is 176. A null detailsSheet gives 0,
         * and a null binding skips the call.
         */
        fun updateMapPadding(cameraDelegate: CameraDelegate) {
                val binding = binding
                if (binding != null) {
                        val padding = detailsSheet?.let { it.peekHeight - binding.sheetLayout.paddingTop }
                        cameraDelegate.setBottomPadding(padding ?: 0)
                }
        }

        /**
         * Callbacks are removed before super.onPause so that no sheet changes are delivered while
         * the fragment is paused.
         */
        override fun onPause() {
                val callback = sheetCallback
                detailsSheet?.removeBottomSheetCallback(callback)
                listSheet?.removeBottomSheetCallback(callback)
                super.onPause()
        }

        override fun onResume() {
                super.onResume()
                val callback = sheetCallback
                detailsSheet?.addBottomSheetCallback(callback)
                listSheet?.addBottomSheetCallback(callback)
        }

        /**
         * The saved state is forwarded to the map view's lifecycle helper before
         * super.onViewCreated runs.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                val binding = binding
                if (binding != null) {
                        val mapView = binding.mapView
                        val lifecycleHelper = mapView.lifecycleHelper
                        // The thread policy is relaxed to permitAll only around map creation and
                        // is restored in finally, even if creation throws.
                        val threadPolicy = StrictMode.getThreadPolicy()
                        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
                        try {
                                lifecycleHelper.runOrQueue(savedInstanceState, CameraCallbackHolder(lifecycleHelper, savedInstanceState))
                                // If no map view delegate exists after the create step, the map
                                // view shows its unavailable message instead of a map.
                                if (lifecycleHelper.viewDelegate as MapViewDelegate? == null) {
                                        MapLifecycleHelper.showUnavailableMessage(mapView)
                                }
                        } finally {
                                StrictMode.setThreadPolicy(threadPolicy)
                        }
                        // The map view follows the fragment view's lifecycle as an observer.
                        viewLifecycleOwner.lifecycle.addObserver(mapView)
                }
                super.onViewCreated(view, savedInstanceState)
        }

        /**
         * The search hint is applied only when onBindingCreated found a NorriviaSearchView;
         * otherwise searchView is null and the hint is skipped.
         */
        override fun ObnetiaMapBinding.onBindState(uiState: ObnetiaMapUiState) {
                setupToolbar(uiState.title)
                searchView?.hint = uiState.searchHint

                val details = detailsView.binding
                details.routeButton.setText(uiState.routeLabel)
                details.obnetiaDetailsWorkingHoursLabelView.setText(uiState.workingHoursLabel)
                details.selectButton.setTextAndVisibility(uiState.selectShopButtonLabel)
        }
}
