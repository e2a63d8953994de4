/*
 * Receives Binder calls from the Google Maps service and hands each to a delegate chosen at
 * construction, with `type` picking the callback kind and the descriptor naming the matching Maps
 * interface. `onTransact` handles only transaction code 1 for each type and returns false for
 * anything else. The map-ready branch carries most of the work: it wraps the incoming map
 * delegate, builds a presenter and cluster renderer for the fragment, and registers a second
 * instance of this class as the camera-idle listener. It then applies a dark style if needed,
 * restores the saved camera target and emits an action to the fragment's view model.
 */
package maps.callbacks

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import betshopmap.CameraIdleCallback
import betshopmap.MapReadyCallback
import betshoprender.ObnetiaClusterRenderer
import app.obnetia.ObnetiaMapUiState
import cameraupdates.CameraUpdates
import app.obnetia.map.ObnetiaMapPresenter
import clusterrender.DefaultMapClusterRenderer
import com.google.android.gms.maps.model.MapStyleOptions
import app.integration.DarkThemeChecker
import dynamicwrap.WrappedObject
import ipcproxy.BaseProxy
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import app.functions.CaseFunction
import mapdelegate.GoogleMapDelegateProxy
import mapmodel.MapMarker
import mapsbinder.BinderStub
import mapsipc.MarkerDelegateStub
import mapsipc.ParcelCodec
import app.camera.TaggedDispatcher
import app.deeplink.MultiplexingHandler
import streams.StreamUtils
import text.ToStringHelper

/**
 * `type` is the only thing `onTransact` switches on, so it must agree with the descriptor chosen
 * by the constructor that set it.
 */
class MapReadyCallbackStub private constructor(
    val type: Int,
    val delegate: Any,
    descriptor: String,
) : BinderStub(descriptor, 3) {

    constructor(callback: MapReadyCallback) : this(
        type = 1,
        delegate = callback,
        descriptor = "com.google.android.gms.maps.internal.IOnMapReadyCallback",
    )

    constructor(listener: CameraIdleCallback) : this(
        type = 4,
        delegate = listener,
        descriptor = "com.google.android.gms.maps.internal.IOnCameraIdleListener",
    )

    /**
     * A kind of 2 or 3 picks an info-window descriptor; any other value, including 0 and 4, picks
     * the marker-click descriptor while keeping `kind` as the dispatch type.
     */
    constructor(handler: MultiplexingHandler, kind: Int) : this(
        type = kind,
        delegate = handler,
        descriptor = when (kind) {
            2 -> "com.google.android.gms.maps.internal.IOnInfoWindowClickListener"
            3 -> "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener"
            else -> "com.google.android.gms.maps.internal.IOnMarkerClickListener"
        },
    )

    /**
     * Each branch reads its arguments from `data`, calls the delegate and writes a no-exception
     * header to `reply` before returning true.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (type) {
            0 -> {
                if (code == 1) {
                    // The marker arrives as a strong binder and is wrapped as a `MapMarker` before
                    // the listener sees it.
                    val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                    ParcelCodec.enforceNoDataAvail(data)
                    val marker = MapMarker(markerDelegate)
                    val handled = (delegate as MarkerClickListener).onMarkerClick(marker)
                    reply.writeNoException()
                    // The listener's boolean goes back to the service as 1 or 0 after the header.
                    reply.writeInt(if (handled) 1 else 0)
                    return true
                }
            }
            1 -> {
                if (code == 1) {
                    val binder = data.readStrongBinder()
                    // A null binder gives a null map delegate. Otherwise `queryLocalInterface`
                    // returns a same-process implementation when one exists, and a new proxy is
                    // built around the remote binder only when it does not.
                    val mapDelegate = if (binder == null) null else {
                        val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                        if (localInterface is GoogleMapDelegateProxy) localInterface else GoogleMapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2)
                    }
                    ParcelCodec.enforceNoDataAvail(data)
                    val googleMap = TaggedDispatcher(mapDelegate)
                    // The raw proxy is kept for the direct transactions below (listener
                    // registration, style, camera).
                    val mapProxy: BaseProxy = googleMap.second as GoogleMapDelegateProxy

                    val fragment = (delegate as MapReadyCallback).fragment
                    fragment.map = googleMap

                    val ctx = fragment.requireContext()
                    val presenter = ObnetiaMapPresenter(ctx, googleMap)
                    val viewContext = fragment.requireView().context
                    val clusterRenderer: DefaultMapClusterRenderer = ObnetiaClusterRenderer(viewContext, googleMap, presenter)

                    // Detach the current renderer before replacing it
                    (presenter.renderer as DefaultMapClusterRenderer).clusterClickListener = null
                    (presenter.renderer as DefaultMapClusterRenderer).clusterItemClickListener = null
                    presenter.clusterMarkerCollection.clear()
                    presenter.markerCollection.clear()
                    val markerGroup = (presenter.renderer as DefaultMapClusterRenderer).clusterManager
                    markerGroup.markerCollection.markerClickListener = null
                    markerGroup.markerCollection.infoWindowAdapter = null
                    markerGroup.markerCollection.infoWindowClickListener = null
                    markerGroup.clusterMarkerCollection.markerClickListener = null
                    markerGroup.clusterMarkerCollection.infoWindowAdapter = null
                    markerGroup.clusterMarkerCollection.infoWindowClickListener = null

                    // `onAdd` runs on the new renderer only after it is installed, and the
                    // presenter's listeners are then copied onto it, because the renderer keeps
                    // its own references.
                    presenter.renderer = clusterRenderer
                    clusterRenderer.onAdd()

                    (presenter.renderer as DefaultMapClusterRenderer).clusterClickListener = presenter.clusterClickListener

                    (presenter.renderer as DefaultMapClusterRenderer).clusterItemClickListener = presenter.clusterItemClickListener

                    // Clustering runs with the presenter's existing listeners attached; the
                    // fragment-backed listeners are set afterwards.
                    presenter.cluster()

                    // Each presenter listener is replaced and then copied onto the renderer again,
                    // because changing only the presenter field would leave the renderer holding
                    // the old listener.
                    presenter.clusterItemClickListener = MapReadyCallback(fragment)
                    (presenter.renderer as DefaultMapClusterRenderer).clusterItemClickListener = presenter.clusterItemClickListener
                    presenter.clusterClickListener = MapReadyCallback(fragment)
                    (presenter.renderer as DefaultMapClusterRenderer).clusterClickListener = presenter.clusterClickListener

                    // Register the camera idle listener on the map
                    val idleCb = CameraIdleCallback(presenter)
                    // The idle stub is written as a strong interface into a parcel from the proxy
                    // and sent with transaction code 99. A `RemoteException` is passed to `D2.c_2`
                    // and the result is thrown, so registration failures are not swallowed.
                    try {
                        val idleStub = MapReadyCallbackStub(idleCb)
                        val p = mapProxy.obtainData()
                        ParcelCodec.writeStrongInterface(p, idleStub)
                        mapProxy.transactAndCheck(p, 99)
                    } catch (e: RemoteException) {
                        throw D2.c_2(15, e)
                    }

                    // The presenter is stored on the fragment only after it is fully wired.
                    fragment.mapPresenter = presenter

                    // Apply the map style from the raw resource when the dark theme is active
                    if ((fragment.themeSettings.value as DarkThemeChecker).isDarkTheme()) {
                        val ctx2 = fragment.requireContext()
                        val creator: Parcelable.Creator<MapStyleOptions> = MapStyleOptions.CREATOR
                        val openRawResource: InputStream = ctx2.resources.openRawResource(2131886573)
                        var style: MapStyleOptions?
                        try {
                            // The resource is copied in 1024-byte chunks until `read` returns -1;
                            // a 2500-byte file takes reads of 1024, 1024 and 452. Both streams are
                            // closed in `finally` even if a read fails.
                            val out = ByteArrayOutputStream()
                            val buf = ByteArray(1024)
                            try {
                                var read: Int
                                while (true) {
                                    read = openRawResource.read(buf, 0, 1024)
                                    if (read == -1) break
                                    out.write(buf, 0, read)
                                }
                            } finally {
                                StreamUtils.closeQuietly(openRawResource)
                                StreamUtils.closeQuietly(out)
                            }
                            val bytes = out.toByteArray()
                            // The bytes are decoded as UTF-8 JSON for `MapStyleOptions`. An
                            // `IOException` is rethrown as `Resources.NotFoundException` naming
                            // the resource id.
                            val json = String(bytes, charset("UTF-8"))
                            style = MapStyleOptions(json)
                        } catch (e: IOException) {
                            val ex = Resources.NotFoundException(ToStringHelper.concat("Failed to read resource 2131886573: ", e.toString()))
                            throw ex
                        }
                        try {
                            val p = mapProxy.obtainData()
                            ParcelCodec.writeParcelable(p, style)
                            // The int in the reply is read and discarded, and the reply parcel is
                            // recycled so it is not leaked.
                            val r = mapProxy.transactWithReply(p, 91)
                            r.readInt()
                            r.recycle()
                        } catch (e: RemoteException) {
                            throw D2.c_2(15, e)
                        }
                    }

                    // `onMapLoaded` runs after the presenter is set and any style has been
                    // applied.
                    fragment.onMapLoaded(googleMap)

                    // Apply the camera update for the saved state, if any
                    val uiState = fragment.uiState as ObnetiaMapUiState?
                    if (uiState != null) {
                        val cameraUpdate = CameraUpdates.create(uiState.cameraTarget)
                        try {
                            val wrapped = cameraUpdate.value as WrappedObject
                            val p = mapProxy.obtainData()
                            ParcelCodec.writeStrongInterface(p, wrapped)
                            mapProxy.transactAndCheck(p, 4)
                        } catch (e: RemoteException) {
                            throw D2.c_2(15, e)
                        }
                    }
                    // Emitting this action to the fragment's view model is the last setup step.
                    // The reply then carries only the no-exception header.
                    val scope = fragment.viewModel()
                    val dispose = CaseFunction(7)
                    scope.actions.emit(dispose)
                    reply.writeNoException()
                    return true
                }
            }
            2 -> {
                if (code == 1) {
                    val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                    ParcelCodec.enforceNoDataAvail(data)
                    val marker = MapMarker(markerDelegate)
                    (delegate as CameraChangeListener).onInfoWindowClick(marker)
                    reply.writeNoException()
                    return true
                }
            }
            3 -> {
                if (code == 1) {
                    val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                    ParcelCodec.enforceNoDataAvail(data)
                    val marker = MapMarker(markerDelegate)
                    (delegate as MarkerListener).onInfoWindowLongClick(marker)
                    reply.writeNoException()
                    return true
                }
            }
            else -> {
                // This branch serves the camera-idle stub registered above (type 4), and any other
                // kind that reaches the default branch.
                if (code == 1) {
                    (delegate as ClickListener).onCameraIdle()
                    reply.writeNoException()
                    return true
                }
            }
        }
        // False tells the Binder framework that this type and code pair was not handled here.
        return false
    }
}
