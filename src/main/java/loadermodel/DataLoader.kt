package loadermodel

/** Loads data for a model. */
interface DataLoader
