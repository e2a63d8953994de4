/*
 * Supplies a banner's image URL each time it is invoked, reading it from the stored banner at call
 * time; both kind values call getImageUrl, so kind does not change the result.
 */
package app.banner.model;

import banner2.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerValueSupplier implements Function0 {
    public final Banner banner;
    public final int kind;

    public BannerValueSupplier(Banner banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.banner.getImageUrl();
            default:
                return this.banner.getImageUrl();
        }
    }
}
