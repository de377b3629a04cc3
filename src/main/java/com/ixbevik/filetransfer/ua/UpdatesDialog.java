/*
 * Offers an in-app update, driven by the first entry of QueryFlurry.mListUpdateVersion.
 * showDialogUpdate compares that entry with the installed versionCode and, when the entry is newer
 * and active, builds the dialog with its description and URL and sets whether it may be closed.
 * onCreate inflates the layout by resource name, stretches the window to the display width and
 * fills in the title and text. The confirm view opens the update URL through showUpdateApp. Cancel
 * and dismissDialogUpdate close the dialog only when the update is not forced. The list must still
 * hold an entry when onCreate and onClick run, because both read index 0.
 */
package com.ixbevik.filetransfer.ua;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.QueryFlurry;

/**
 * Dialog offering an update of the application
 *
 */
public class UpdatesDialog extends Dialog implements View.OnClickListener {

    /**
     * True when the user may close the dialog; showDialogUpdate sets it to the opposite of the
     * entry's force flag.
     */
    private boolean isCheckForceDismiss = false;
    private Context mContext;
    private onEventClick mOnEventClick;

    /**
     * Read in onCreate for the display width, so only the four-argument constructor leaves the
     * dialog ready to show.
     */
    private Activity mainActivity;

    private TextView tvNameApp, tvContentVersion, tvCancelUpdateVersion,
            tvOkeUpdateVersion;

    private String mContent;
    private String mUrlAppUpdate;

    public UpdatesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public UpdatesDialog(Context context, String content, String url, Activity mainActivity) {
        super(context);
        this.mContext = context;
        this.mContent = content;
        this.mUrlAppUpdate = url;
        this.mainActivity = mainActivity;
    }

    public void setOnEventClick(onEventClick onEventClick) {
        mOnEventClick = onEventClick;
    }

    public boolean isCheckForceDismiss() {
        return isCheckForceDismiss;
    }

    public void setCheckForceDismiss(boolean checkForceDismiss) {
        isCheckForceDismiss = checkForceDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved from resource names through FindViewID, not from
        // generated R constants.
        setContentView(FindViewID.getIdLayout(mContext, "dialog_ua"));
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lWindowParams = getWindow().getAttributes();
        // Makes the dialog as wide as the display.
        lWindowParams.width = display.getWidth();
        getWindow().setAttributes(lWindowParams);
        setCanceledOnTouchOutside(false);

        tvNameApp = findViewById(FindViewID.findViewId(mContext, "tv_name_app"));
        tvContentVersion = findViewById(FindViewID.findViewId(mContext, "tv_content_update_version_dialog"));
        tvCancelUpdateVersion = findViewById(FindViewID.findViewId(mContext, "btn_cancel_update_version_dialog"));
        tvOkeUpdateVersion = findViewById(FindViewID.findViewId(mContext, "btn_oke_update_version_dialog"));

        // Reads index 0 directly, relying on showDialogUpdate having checked that the list is
        // non-empty.
        tvNameApp.setText(QueryFlurry.mListUpdateVersion.get(0).getTitle());
        tvContentVersion.setText(mContent);
        initEvent();
    }

    private void initEvent() {
        tvOkeUpdateVersion.setOnClickListener(this);
        tvCancelUpdateVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For a forced update this click does nothing, so the dialog stays up until the user
        // accepts.
        if (v.getId() == tvCancelUpdateVersion.getId()) {
            if (isCheckForceDismiss()) {
                dismiss();
            }
        } else if (v.getId() == tvOkeUpdateVersion.getId()) {
            // Opens the URL of the first list entry.
            showUpdateApp(mContext,QueryFlurry.mListUpdateVersion.get(0).getUrl());
        }
    }

    /**
     * Shows the dialog only for an active, newer entry: with installed code 5, an entry with
     * versionCode 6 and status 1 shows it, while versionCode 5, or any status other than 1, does
     * nothing.
     */
    public static void showDialogUpdate(Activity activity) {
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            if (QueryFlurry.mListUpdateVersion.size() != 0)
                if (QueryFlurry.mListUpdateVersion.get(0).getVersionCode() > versionCode) {
                    if (QueryFlurry.mListUpdateVersion.get(0).getStatus() == 1) {
                        Log.e("showDialogUpdate", "showDialogUpdate: "+versionCode+"......"+QueryFlurry.mListUpdateVersion.get(0).getVersionCode() );
                        UpdatesDialog updateVersionDialog = new UpdatesDialog(activity, QueryFlurry.mListUpdateVersion.get(0).getDes(), QueryFlurry.mListUpdateVersion.get(0).getUrl(), activity);
                        // A forced update cannot be closed through Cancel or dismissDialogUpdate.
                        if (QueryFlurry.mListUpdateVersion.get(0).isForce()){
                            updateVersionDialog.setCheckForceDismiss(false);
                        }else {
                            updateVersionDialog.setCheckForceDismiss(true);
                        }
                        updateVersionDialog.show();

                    }
                }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same rule as Cancel, so a forced dialog ignores this call.
     */
    public void dismissDialogUpdate(){
        if (isCheckForceDismiss()) {
            dismiss();
        }
    }

    public void showUpdateApp(Context mContext,String url) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mContext.startActivity(goToMarket);
            // Dismisses only after the launch succeeds, so a failed attempt leaves the dialog on
            // screen.
            dismiss();
        } catch (ActivityNotFoundException e) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url.replace("market://", "https://play.google.com/store/apps/"))));
                dismiss();
            } catch (Exception e2) {
                Toast toast = Toast.makeText(mContext, "Unable to find market app", Toast.LENGTH_SHORT);
                toast.show();
                e2.printStackTrace();
            }
        }
    }

    public interface onEventClick {
        void onClickUpdate();
        void onClickDismiss();
    }

}
