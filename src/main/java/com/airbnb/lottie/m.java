package com.airbnb.lottie;

import android.content.Context;
import android.content.res.Configuration;

/** Loading compositions from raw resources, with their cache keys. */
public final class m {
    private m() {
    }

    /** Loads the raw resource's composition, cached under cacheKey. */
    public static LottieTask<LottieComposition> e(Context context, int rawRes, String cacheKey) {
        return LottieCompositionFactory.fromRawRes(context, rawRes, cacheKey);
    }

    /** The cache key of a raw resource, as the factory names it: night and day versions are cached apart. */
    public static String k(Context context, int rawRes) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return "rawRes" + (nightMode == Configuration.UI_MODE_NIGHT_YES ? "_night_" : "_day_") + rawRes;
    }
}
