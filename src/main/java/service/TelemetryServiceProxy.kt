package service

import android.os.IBinder
import binder.BinderProxy

/** Proxy of Play services' client telemetry service. */
class TelemetryServiceProxy(remote: IBinder) :
    BinderProxy(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService")
