/*
 * Stand-in for Tencent LiteAV's on-demand player (com.tencent.rtmp, not served by Maven and
 * native): the player's settings, kept for the player that is given them.
 */
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
