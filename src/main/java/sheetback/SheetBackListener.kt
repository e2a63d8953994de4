package sheetback

/** Told when a bottom sheet handles the back gesture. */
interface SheetBackListener
