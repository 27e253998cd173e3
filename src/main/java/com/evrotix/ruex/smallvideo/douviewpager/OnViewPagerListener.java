package com.evrotix.ruex.smallvideo.douviewpager;

/**
 * Callbacks for pager page events. Each position is a page index.
 */
public interface OnViewPagerListener {

    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     *
     * @param position 索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     *
     * @param position 索引
     * @param isBottom 是否滑到底部
     */
    void onPageSelected(int position, boolean isBottom);
}
