package apiclient

/** A built API client. */
typealias ClientHandle = com.google.android.gms.common.api.Api.Client

/** Told when the client connects or its connection is suspended. */
typealias ConnectionListener = com.google.android.gms.common.api.internal.ConnectionCallbacks

/** Told when the client fails to connect. */
typealias FailureListener = com.google.android.gms.common.api.internal.OnConnectionFailedListener
