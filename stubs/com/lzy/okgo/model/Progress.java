/*
 * Stand-in for OkGo 3 (see com.lzy.okgo.OkGo): how far an upload has come, as the part of the
 * body already sent.
 */
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
