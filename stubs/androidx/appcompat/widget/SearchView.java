/* Stand-in for androidx.appcompat's SearchView, written for this build: the platform SearchView. */
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
