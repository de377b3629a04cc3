/* Stand-in for androidx.fragment's FragmentActivity, written for this build: an Activity. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
