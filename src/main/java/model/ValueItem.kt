package model

/** An item carrying one value, which the value mapper reads out. */
class ValueItem(val value: Any?)
