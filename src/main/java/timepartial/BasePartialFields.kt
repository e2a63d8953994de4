package timepartial

/** A partial built from fields. */
typealias BasePartialFields = org.joda.time.base.BasePartial
