package app.content

/** A content path as MappingCollector 5 wraps it. */
data class ContentPath(val path: String)
