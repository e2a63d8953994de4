package app.promotions.list

/** A promotions list screen, as the list state handler renders it. */
interface PromotionsListView
