package ralteto

/**
 * The store provider RalteToViewModel is given, and a type ServiceProvider resolves from a
 * fragment's scope; no member of it is called.
 */
interface ProfileRepository
