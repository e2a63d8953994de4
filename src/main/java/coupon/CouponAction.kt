package coupon

/** An action a coupon screen sends to its session (BoundReferenceInvoker case 23). */
interface CouponAction
