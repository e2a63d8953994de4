package network

/**
 * What watches the device's connection: AdvertisingIdInfoProvider's connectivity constructor
 * builds its flow through NetworkStatusCollector.
 */
interface ConnectivityObserver
