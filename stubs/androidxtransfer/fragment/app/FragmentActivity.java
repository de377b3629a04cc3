/* Stand-in for androidx.fragment's FragmentActivity (here under the app's renamed copy androidxtransfer), written for this build: an Activity. */
package androidxtransfer.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
