package vendorapi

/**
 * What the vendor layer reads from the app's vendor info (VendorInfoHolder).
 */
interface LocaleProvider
