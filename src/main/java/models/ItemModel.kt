package models

/** A list item's model, as a [holders.ModelHolder] keeps the latest one. */
interface ItemModel
