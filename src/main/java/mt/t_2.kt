package mt

/** A value ct.CommonUtils.areEqual compares by equality; no file shows its members. */
open class t_2
