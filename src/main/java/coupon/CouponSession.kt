package coupon

/** A coupon screen's session: it handles the actions its screen sends. */
interface CouponSession {

    fun handle(action: CouponAction)
}
