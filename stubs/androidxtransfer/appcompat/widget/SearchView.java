/* Stand-in for androidx.appcompat's SearchView (here under the app's renamed copy androidxtransfer), written for this build: the platform SearchView. */
package androidxtransfer.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
