package clientmetrics

/** Registered beside ClientMetricsContainer in the client-metrics module; no caller reads it yet. */
class ClientMetricsPreferences
