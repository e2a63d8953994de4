// Stand-in for the WebView support-library boundary interface (androidx.webkit is not served).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setForceDark(int forceDarkMode);

    void setForceDarkBehavior(int forceDarkBehavior);
}
