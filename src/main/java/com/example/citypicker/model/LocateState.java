/*
 * Three distinct int codes marking a location lookup as in progress, succeeded or failed.
 */
package com.example.citypicker.model;

public class LocateState {

    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;

}
