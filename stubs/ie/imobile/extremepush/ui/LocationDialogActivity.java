// Stand-in for the XtremePush push SDK (not served by any registry): the activity that asks the user to turn location
// on; it closes at once.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;

public class LocationDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
