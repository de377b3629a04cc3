/* Stand-in for androidx.core's ViewCompat, written for this build. */
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static int generateViewId() {
        return View.generateViewId();
    }
}
