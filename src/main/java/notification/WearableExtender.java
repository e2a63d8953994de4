package notification;

import android.graphics.Bitmap;

/** The wearable extension of a push notification: its background picture. */
public final class WearableExtender {
    public Bitmap background;
}
