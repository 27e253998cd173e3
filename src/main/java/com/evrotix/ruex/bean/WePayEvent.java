/*
 * Carries one int status, set at construction and read through getStatus.
 */
package com.evrotix.ruex.bean;

public class WePayEvent {
    private int status;

    public WePayEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
