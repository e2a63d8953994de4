/*
 * Renders banner screen content under Compose in one of two roles chosen by index. Index 0 draws
 * the host's own content through renderContent. Any other index draws a BannerScaffold titled with
 * the host's screen title, whose content slot is a fresh index-0 instance wrapped as a composable
 * lambda. Both roles skip their body through skipToGroupEnd when the low two bits of the second
 * argument equal 2 and the composer reports that it may skip.
 */
package app.banner.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class BannerContentLambda implements Function2 {
    public final int index;
    public final ComposeFragment bannerHost;

    public BannerContentLambda(ComposeFragment bannerHost, int i) {
        this.index = i;
        this.bannerHost = bannerHost;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    this.bannerHost.renderContent(composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeFragment bannerHost = this.bannerHost;
                    String screenTitle = bannerHost.getScreenTitle();
                    // The nested instance shares this host, so the scaffold's content calls back
                    // into renderContent on the same fragment.
                    BannerScaffold.render(screenTitle, null, null, (Function2) ComposableLambdaKt.composableLambda(composer2, -464247976, true, new BannerContentLambda(bannerHost, 0)), composer2, 3072, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
