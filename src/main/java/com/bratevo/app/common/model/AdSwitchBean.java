package com.bratevo.app.common.model;

/**
 * Whether the ad slot asked about is switched on.
 */
public class AdSwitchBean {

    /**
     * Defaults to false, so the slot counts as off unless status says otherwise.
     */
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
