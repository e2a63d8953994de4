/*
 * Builds one int table at class load that turns a NotificationChannel into a case number by
 * indexing with its ordinal. The twenty listed constants get 1 to 20 in the order written here,
 * from REMINDER to EVENT_HIGHLIGHT; constants not listed read 0.
 */
package app.notifications5;

import com.norrivia.notifications.model.NotificationChannel;

/** Switch indexes for {@link NotificationChannel} constants. */
public abstract class NotificationChannelMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every ordinal indexes safely even when the enum holds more
        // constants than the twenty mapped.
        int[] is = new int[NotificationChannel.values().length];
        // Per-entry try blocks mean a constant missing from the enum at run time raises
        // NoSuchFieldError and only leaves its own slot at 0; the rest still load.
        try {
            // For example, if REMINDER had ordinal 3 then is[3] would become 1, so a lookup for
            // REMINDER returns 1 whatever its ordinal.
            is[NotificationChannel.REMINDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.GOAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.PENALTY_MISSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.PENALTY_AWARDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.PENALTY_SHOOTOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.STARTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.SCORE_CHANGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.LEAD_CHANGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.ENDED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.LINEUPS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.YELLOW_CARD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.RED_CARD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // The tennis channels take 13 to 17, then the period channels 18 and 19.
            is[NotificationChannel.TENNIS_BREAK.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.TENNIS_GAME.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.TENNIS_MATCH.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.TENNIS_SET.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.TENNIS_TIEBREAK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.PERIOD_STARTED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.PERIOD_FINISHED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationChannel.EVENT_HIGHLIGHT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
