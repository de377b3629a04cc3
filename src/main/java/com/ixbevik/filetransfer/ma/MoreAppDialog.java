/*
 * Dialog that promotes one more-app entry, chosen by the index its creator passes. onCreate
 * removes the title, sets a layout found by name, sizes the window, binds views, wires the close
 * button and then fills texts and images from QueryFlurry.listMAObject. initViews must run before
 * initEvents and initMoreApp, because both use the bound fields. The install button opens the
 * store for the entry's pkm and then closes the dialog.
 */
package com.ixbevik.filetransfer.ma;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.QueryFlurry;

public class MoreAppDialog extends Dialog {

    // Variables for binding view
    private TextView tvTitleApp, tvShortDesApp, tvNumberRating, tvTotalDownload;
    private Button btn_ad_call_to_action;
    private ImageView imv_cover;
    private ImageView icon_ads;
    private ImageView btnCloseAds;
    /**
     * Activity used for resource-name lookups and as the Glide context.
     */
    private Activity mContext;
    /**
     * The list entry that the dialog shows, as its creator picked it.
     */
    private int index = 0;

    /**
     * theme is a style resource id; RemotesMoreApp passes the one found by the name
     * "CustomDialog". index is not checked here against the list size; an out-of-range index ends
     * in initMoreApp's catch.
     */
    public MoreAppDialog(Activity context, int theme, int index) {
        super(context, theme);
        mContext = context;
        this.index = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(FindViewID.getIdLayout(mContext, "dialog_ma"));
        initWindow();
        initViews();
        initEvents();
        initMoreApp();
    }

    /**
     * Same window setup as ExitAppDialog: full width, height fitted to the content, centred and
     * transparent.
     */
    public void initWindow() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initEvents() {
        btnCloseAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initViews() {
        tvTitleApp = findViewById(FindViewID.findViewId(mContext, "txt_title_app"));
        tvShortDesApp = findViewById(FindViewID.findViewId(mContext, "txt_shortdes_app"));
        btn_ad_call_to_action = findViewById(FindViewID.findViewId(mContext, "btn_ad_call_to_action"));
        icon_ads = findViewById(FindViewID.findViewId(mContext, "icon_ads"));
        imv_cover = findViewById(FindViewID.findViewId(mContext, "imv_cover"));
        btnCloseAds = findViewById(FindViewID.findViewId(mContext, "btn_close_ads"));
        tvNumberRating = findViewById(FindViewID.findViewId(mContext, "tv_number_rating"));
        tvTotalDownload = findViewById(FindViewID.findViewId(mContext, "tv_install_app"));
    }

    private void initMoreApp() {
        // On any exception, such as a null list or an index outside the list, the trace is
        // printed. The dialog still shows the layout's default texts, with no install listener.
        try {
            Log.e(QueryFlurry.TAG, QueryFlurry.listMAObject.get(index).getName() + " index: " + index);
            tvTitleApp.setText(QueryFlurry.listMAObject.get(index).getName());
            tvShortDesApp.setText(QueryFlurry.listMAObject.get(index).getDes());
            tvNumberRating.setText(QueryFlurry.listMAObject.get(index).getmNumberRate());
            tvTotalDownload.setText(QueryFlurry.listMAObject.get(index).getmTotalDownload());
            btn_ad_call_to_action.setText("Install Now");
            // The cover view is made visible before the banner load starts, whether or not that
            // link loads.
            imv_cover.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(QueryFlurry.listMAObject.get(index).getLinkBanner()).into(imv_cover);
            Glide.with(mContext).load(QueryFlurry.listMAObject.get(index).getLinkIcon()).into(icon_ads);
            btn_ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The entry is read from the list again at click time. The dialog closes after
                    // the store launch is requested.
                    FindViewID.launchToMarketAppPro(mContext, QueryFlurry.listMAObject.get(index).getPkm());
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
