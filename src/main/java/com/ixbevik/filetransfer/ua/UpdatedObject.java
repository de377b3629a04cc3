package com.ixbevik.filetransfer.ua;

/**
 * The update entry of the remote config. The dialog shows when versionCode is above the installed
 * one and status is 1; force keeps its cancel button from closing it.
 */
public class UpdatedObject {
    private String title;
    private String des;
    private int status;
    private String url;
    private boolean force;
    private int versionCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
