// Stand-in for the XtremePush push SDK (not served by any registry): the inbox screen, a WebView page whose taps fill the result fields.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class InboxActivity extends Activity {
    /** The result intent an inbox tap fills and hands back. */
    public static Intent k = new Intent();

    /** The inbox page. */
    public WebView a;
    /** Device params pushed into the page before launch (a JavaScript literal). */
    public String b;
    /** Tapped message id. */
    public String c;
    /** Tapped url. */
    public String d;
    /** Tapped deep link. */
    public String e;
    /** Tapped in-app target. */
    public String f;
    /** Tapped button. */
    public String g;
    /** How the message was opened. */
    public String h;
    /** Payload of the tapped message (JSON). */
    public String i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new WebView(this);
        setContentView(a);
    }

    /** Closes the inbox. */
    public static void a(InboxActivity activity) {
        activity.finish();
    }
}
