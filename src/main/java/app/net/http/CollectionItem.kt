package app.net.http

/** An item of a collection a flow is matched against (FlowOperator branch 20 hands an array of them). */
interface CollectionItem
