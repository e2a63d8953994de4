package clientconfig

/** The settings an API client is built with: play-services' client settings. */
typealias ClientConfig = com.google.android.gms.common.internal.ClientSettings
