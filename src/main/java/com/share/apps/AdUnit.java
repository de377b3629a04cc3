package com.share.apps;

/**
 * One ad unit: its network type, its key at that network and the placement it is shown for.
 */
public class AdUnit {
    private final String type;
    private final String key;
    private String placement;

    public AdUnit(String type, String key, int priority, int timeout) {
        this.type = type;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
