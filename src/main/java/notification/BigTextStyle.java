package notification;

/** The expanded big-text style of a push notification: the text it shows. */
public final class BigTextStyle {
    public CharSequence bigText;
}
