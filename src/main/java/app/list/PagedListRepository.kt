package app.list

/** The type under which the paged REST repository is looked up. */
interface PagedListRepository
