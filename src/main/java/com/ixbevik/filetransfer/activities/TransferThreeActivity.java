/*
 * Screen with no layout of its own. On creation it shows the update dialog from UpdatesDialog. Its
 * back press opens ExitAppDialog instead of finishing the screen.
 */
package com.ixbevik.filetransfer.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixbevik.filetransfer.exitapp.ExitAppDialog;
import com.ixbevik.filetransfer.ua.UpdatesDialog;

public class TransferThreeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdatesDialog.showDialogUpdate(this);
    }

    @Override
    public void onBackPressed() {
        initExitApp();
    }

    private void initExitApp() {
        ExitAppDialog exitAppDialog = new ExitAppDialog(this);
        exitAppDialog.show();
    }

    public void abc() {

    }
}
