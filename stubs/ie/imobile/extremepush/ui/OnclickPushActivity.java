package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the XtremePush SDK's notification-click screen (the SDK is not served): it takes
 * the tapped push message and button from its intent and closes at once.
 */
public class OnclickPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
