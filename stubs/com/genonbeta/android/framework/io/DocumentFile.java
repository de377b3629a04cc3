/* Stand-in for com.genonbeta.android.framework.io.DocumentFile, written for this build: a file or folder by its Uri. */
package com.genonbeta.android.framework.io;

import android.net.Uri;

import java.io.File;

public class DocumentFile {
    private final Uri uri;

    private DocumentFile(Uri uri) {
        this.uri = uri;
    }

    public static DocumentFile fromFile(File file) {
        return new DocumentFile(Uri.fromFile(file));
    }

    public Uri getUri() {
        return uri;
    }
}
