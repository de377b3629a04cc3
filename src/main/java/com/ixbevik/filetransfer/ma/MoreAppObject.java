/*
 * Mutable holder for one promoted app entry. The pkm value is what RemotesMoreApp passes to
 * FindViewID.checkInstalled and what the install buttons pass to launchToMarketAppPro. The icon
 * and banner links are loaded with Glide, and the name, description, rating and download count go
 * straight into TextViews.
 */
package com.ixbevik.filetransfer.ma;

public class MoreAppObject {
    private String pkm;
    private String linkIcon;
    private String des;
    private String linkBanner;
    private String name;
    /**
     * The only numeric field; the rating and download count are kept as strings.
     */
    private int priority;
    /**
     * Strings, so TextView.setText takes them as text. An int passed to setText would be read as a
     * string resource id instead.
     */
    private String mNumberRate, mTotalDownload;

    /**
     * No validation: null or empty values are stored as given. numberRate and totalDownload fill
     * the m-prefixed fields.
     */
    public MoreAppObject(String pkm, String linkIcon, String des, String linkBanner, String name, int priority, String numberRate, String totalDownload) {
        this.pkm = pkm;
        this.linkIcon = linkIcon;
        this.des = des;
        this.linkBanner = linkBanner;
        this.name = name;
        this.priority = priority;
        mNumberRate = numberRate;
        mTotalDownload = totalDownload;
    }

    public String getPkm() {
        return pkm;
    }

    public void setPkm(String pkm) {
        this.pkm = pkm;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLinkBanner() {
        return linkBanner;
    }

    public void setLinkBanner(String linkBanner) {
        this.linkBanner = linkBanner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getmNumberRate() {
        return mNumberRate;
    }

    public void setmNumberRate(String mNumberRate) {
        this.mNumberRate = mNumberRate;
    }

    public String getmTotalDownload() {
        return mTotalDownload;
    }

    public void setmTotalDownload(String mTotalDownload) {
        this.mTotalDownload = mTotalDownload;
    }

}
