/*
 * Fills a more-app promo card with one entry from QueryFlurry.listMAObject, chosen by a shared
 * static index. One method searches the activity's whole view tree and the other searches a given
 * content view. Both set the text fields, load the icon with Glide and make the install button
 * open the store for the entry's pkm through FindViewID.launchToMarketAppPro. They handle a
 * missing or empty list differently: one catches exceptions and the other checks the list first.
 */
package com.ixbevik.filetransfer.ma;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.QueryFlurry;

public class ActionMoreApp {
    /**
     * Private and never reassigned in this class, so both methods always show the list's first
     * entry.
     */
    private static int index = 0;
    public static void showMoreAppBottom(final Activity activity) {
        // The ids are resolved by name. If the activity's layout lacks them, findViewById returns
        // null and the first setText throws into the catch below.
        TextView tvTitleApp = activity.findViewById(FindViewID.findViewId(activity, "txt_title_app"));
        TextView tvShortDesApp = activity.findViewById(FindViewID.findViewId(activity, "txt_shortdes_app"));
        Button btn_ad_call_to_action = activity.findViewById(FindViewID.findViewId(activity, "btn_ad_call_to_action"));
        ImageView icon_ads = activity.findViewById(FindViewID.findViewId(activity, "icon_ads"));
        TextView tvNumberRating = activity.findViewById(FindViewID.findViewId(activity, "tv_number_rating"));
        TextView tvTotalDownload = activity.findViewById(FindViewID.findViewId(activity, "tv_install_app"));
        // A null list, an empty list (index 0 out of range) or a missing view all land in the
        // catch. The card can then be left partly filled, because the fields are set one at a
        // time.
        try {
            Log.e("ActionMoreApp", QueryFlurry.listMAObject.get(index).getName() + "......" + QueryFlurry.listMAObject.get(index).getPkm());
            tvTitleApp.setText(QueryFlurry.listMAObject.get(index).getName());
            tvShortDesApp.setText(QueryFlurry.listMAObject.get(index).getDes());
            tvNumberRating.setText(QueryFlurry.listMAObject.get(index).getmNumberRate());
            tvTotalDownload.setText(QueryFlurry.listMAObject.get(index).getmTotalDownload());
            btn_ad_call_to_action.setText("Install");
            // Glide loads the icon link asynchronously, tied to the activity's lifecycle.
            Glide.with(activity).load(QueryFlurry.listMAObject.get(index).getLinkIcon()).into(icon_ads);
            btn_ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("showMoreAppBottom", "onClick_btn_ad_call_to_action ");
                    // The list is read again at click time. If it was replaced after binding, the
                    // click uses whatever entry is at the index then.
                    FindViewID.launchToMarketAppPro(activity, QueryFlurry.listMAObject.get(index).getPkm());
                }
            });
        } catch (Exception e) {
            Log.e("showMoreAppBottom", "Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same binding as showMoreAppBottom, but the views are found inside contentView. There is no
     * try/catch, so a missing view id makes the exception reach the caller.
     */
    public static void showMoreAppDialog(final Activity activity, View contentView){
        TextView tvTitleApp = contentView.findViewById(FindViewID.findViewId(activity, "txt_title_app"));
        TextView tvShortDesApp = contentView.findViewById(FindViewID.findViewId(activity, "txt_shortdes_app"));
        Button btn_ad_call_to_action = contentView.findViewById(FindViewID.findViewId(activity, "btn_ad_call_to_action"));
        ImageView icon_ads = contentView.findViewById(FindViewID.findViewId(activity, "icon_ads"));
        TextView tvNumberRating = contentView.findViewById(FindViewID.findViewId(activity, "tv_number_rating"));
        TextView tvTotalDownload = contentView.findViewById(FindViewID.findViewId(activity, "tv_install_app"));
        // An explicit null-and-empty check replaces the catch. With index 0, any non-empty list
        // has the entry.
        if (null != QueryFlurry.listMAObject && QueryFlurry.listMAObject.size() != 0) {
            Log.e("ActionMoreApp", QueryFlurry.listMAObject.get(index).getName() + "......" + QueryFlurry.listMAObject.get(index).getPkm());
            tvTitleApp.setText(QueryFlurry.listMAObject.get(index).getName());
            tvShortDesApp.setText(QueryFlurry.listMAObject.get(index).getDes());
            tvNumberRating.setText(QueryFlurry.listMAObject.get(index).getmNumberRate());
            tvTotalDownload.setText(QueryFlurry.listMAObject.get(index).getmTotalDownload());
            btn_ad_call_to_action.setText("Install");
            Glide.with(activity).load(QueryFlurry.listMAObject.get(index).getLinkIcon()).into(icon_ads);
            btn_ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("showMoreAppBottom", "onClick_btn_ad_call_to_action ");
                    FindViewID.launchToMarketAppPro(activity, QueryFlurry.listMAObject.get(index).getPkm());
                }
            });
        }
    }
}
