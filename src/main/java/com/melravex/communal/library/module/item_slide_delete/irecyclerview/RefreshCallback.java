package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

/**
 * A refresh header view implements this to receive pull and load events. CallbackForwarder relays
 * to the header only when it is an instance of this type.
 */
public interface RefreshCallback {

    /**
     * 正在拉下
     */
    void onPullChanged(boolean isReachTop, int pullRefreshHeight, int pullLoadMoreHeight);

    /**
     * 状态切换回调
     * @param isOverScrollTop    滑动到顶部
     * @param isLoadingMore 滑动到底部
     * @param status        当前状态
     */
    void onLoadStateChanged(boolean isOverScrollTop, boolean isLoadingMore, int status);

    /**
     * 开始刷新
     */
    void onRefreshStart();

    /**
     * 开始加载
     */
    void onLoadMoreStart();

    /**
     * 加载到底部
     */
    void onLoadMoreEnd();

    /**
     * 刷新完成
     */
    void onRefreshComplete();
}
