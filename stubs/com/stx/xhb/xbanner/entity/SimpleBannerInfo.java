/*
 * Stand-in for XBanner, old API (com.stx.xhb.xbanner, not served): a banner model that names its
 * picture; subclasses return the picture's address.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public Object getXBannerUrl() {
        return null;
    }
}
