package userapi

/** PagedRequestSupplier's page request: the user API's paged history call ([app.payments.PagedCalls]). */
typealias PagedRequestFunction = app.payments.PagedCalls
