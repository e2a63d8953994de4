/*
 * Contract for writing a given bitmap into a given file, layered on fragment callbacks.
 */
package app.imagepicker;

import android.graphics.Bitmap;

import java.io.File;

import app.navigation4.FragmentCallbacks;

public interface BitmapSaver extends FragmentCallbacks {

     void save(Bitmap bitmap, File file);
}
