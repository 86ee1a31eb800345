/*
 * Ends each request that the fragment's fetchData starts. onNext passes the mapped info to
 * handleResult, which switches on the info's action type, using the same codes as requestCode, to
 * replace the list, append a page, or show the empty or error mask, and then calls the matching
 * fragment hook. onError has no info, so it switches on the fragment's requestCode instead.
 * Load-more failures and empty pages roll pageIndex back, so the next load-more asks for the same
 * page again.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.LogUtil;

import java.util.List;

import rx.Observer;

/**
 * Receives MelraVexNetInfo results on the main thread and updates the list, mask and page index by
 * request type. Every callback clears fragment.loading first so the next request can start.
 */
class ResultObserver implements Observer {
    final BaseRefreshableListFragment fragment;

    ResultObserver(BaseRefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The item is cast to MelraVexNetInfo; an item of any other type throws
        // ClassCastException.
        handleResult((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {
        fragment.loading = false;
        LogUtil.log("RxJava", "onCompleted()," + "线程id:" + Thread.currentThread().getId());
        // onRequestFinished runs on normal completion; onError does not call it.
        fragment.onRequestFinished();
    }

    @Override
    public void onError(Throwable e) {

        fragment.loading = false;

        LogUtil.log("RxJava", "onError()," + "线程id:" + Thread.currentThread().getId() + ",异常:" + e.toString());

        // Every error shows the error mask and ends the refresh or load indicator, whatever the
        // request type.
        fragment.maskLayerView.showError();
        fragment.recyclerView.onLoadComplete();
        switch (fragment.requestCode) {
            case 0:
                fragment.onPageLoaded(false);
                break;
            case 600:
                fragment.onRefreshLoaded(false);
                break;
            case 873:
                // Undoes loadMore's increment: if page 1 fails, pageIndex goes back to 0, so the
                // next loadMore asks for page 1 again.
                fragment.pageIndex -= 1;
                fragment.onMoreLoaded(false);
                break;
        }

    }


    /**
     * Called from onNext on the main thread.
     */
    public void handleResult(MelraVexNetInfo info) {
        fragment.loading = false;
        LogUtil.log("RxJava", "onNext()," + "线程id:" + Thread.currentThread().getId() + ",info:" + info);
        // A null info hides the mask and ends the indicator but calls no hook.
        if (info == null) {
            fragment.maskLayerView.hide();
            fragment.recyclerView.onLoadComplete();
            return;
        } else {
            LogUtil.log("RxJava", "onNext()," + "线程id:" + Thread.currentThread().getId() + ",info.getActionType():" + info.getActionType());
            LogUtil.log("RxJava", "onNext()," + "线程id:" + Thread.currentThread().getId() + ",info.isSuccess():" + info.isSuccess());
            LogUtil.log("RxJava", "onNext()," + "线程id:" + Thread.currentThread().getId() + ",info.getResult()!=null:" + (info.getResult() != null));
            LogUtil.log("RxJava", "onNext()," + "线程id:" + Thread.currentThread().getId() + ",info.getResult():" + info.getResult());

            // Switches on the info's own action type, which the mapper got from fetchData, not on
            // requestCode; unknown types fall to default and change nothing.
            switch (info.getActionType()) {
                case 600:
                    fragment.maskLayerView.hide();
                    if (info.isSuccess()) {
                        List newItems;
                        // Stays true unless parsing fails, so a null result is still reported to
                        // onRefreshLoaded as success.
                        boolean refreshed = true;
                        if (info.getResult() != null) {
                            try {
                                newItems = fragment.parseList(info.getResult());
                                // The old list is cleared before the parsed one replaces it. A
                                // null parse result fails at size() before the old list is
                                // touched and lands in the catch, which shows the error mask.
                                if (newItems.size() == 0) {
                                    fragment.maskLayerView.showEmpty();
                                }
                                fragment.items.clear();
                                fragment.items = newItems;
                                // setData copies the parsed items into the adapter's own list and
                                // notifies it; a refresh with an empty page still clears the old
                                // rows, behind the empty mask.
                                fragment.adapter.setData(fragment.items);
                                fragment.recyclerView.onLoadComplete();
                            } catch (Exception e1) {
                                fragment.maskLayerView.showError();
                                fragment.recyclerView.onLoadComplete();
                                refreshed = false;
                                e1.printStackTrace();
                            }
                        } else {
                            fragment.recyclerView.onLoadComplete();
                            fragment.maskLayerView.showEmpty();
                        }
                        // Reported as success even when the result was null; a parse failure reports false.
                        fragment.onRefreshLoaded(refreshed);
                    } else {
                            /* Error調用*/
                        fragment.recyclerView.onLoadComplete();
                        fragment.maskLayerView.showError();
                        fragment.onRefreshLoaded(false);
                    }
                    break;
                case 873:
                    fragment.maskLayerView.hide();
                    if (info.isSuccess()) {
                        List newItems;
                        if (info.getResult() != null) {
                            try {
                                newItems = fragment.parseList(info.getResult());
                                // A null or empty page means the end: onNoMoreData and a
                                // rolled-back index, so an empty page 3 leaves pageIndex at 2.
                                if (newItems != null && newItems.size() != 0) {
                                    // New rows are appended to items, then the whole list is
                                    // copied into the adapter.
                                    fragment.items.addAll(newItems);
                                    fragment.adapter.setData(fragment.items);
                                    fragment.recyclerView.onLoadComplete();
                                } else {
                                    fragment.recyclerView.onNoMoreData();
                                    fragment.pageIndex -= 1;
                                }
                            } catch (Exception e1) {
                                // A parse failure here counts as the end of data, not as an error:
                                // no error mask is shown.
                                fragment.recyclerView.onNoMoreData();
                                fragment.pageIndex -= 1;
                                e1.printStackTrace();
                            }
                        } else {
                            fragment.recyclerView.onNoMoreData();
                            fragment.pageIndex -= 1;
                        }
                        // Reported as success whenever the server call succeeded, even if no rows
                        // were added.
                        fragment.onMoreLoaded(true);
                    } else {
                        /* Error調用*/
                        fragment.recyclerView.onLoadComplete();
                        fragment.onMoreLoaded(false);
                        fragment.maskLayerView.showError();
                        // A failure reported by the server shows the error mask and rolls the page
                        // back, as onError does.
                        fragment.pageIndex -= 1;
                    }
                    break;
                // Unlike a refresh, an empty first page leaves the current items in place and only
                // shows the empty mask, and a null result reports false.
                case 0:
                    List newItems;
                    fragment.maskLayerView.hide();
                    if (info.isSuccess()) {
                        if (info.getResult() != null) {
                            try {
                                newItems = fragment.parseList(info.getResult());
                                LogUtil.log("RxJava", "onNext()," + "线程id:" + Thread.currentThread().getId() + ",info.getResult().toString:" + info.getResult().toString());
                                if (newItems != null && newItems.size() != 0) {
                                    fragment.items.clear();
                                    fragment.items = newItems;
                                    fragment.adapter.setData(fragment.items);
                                    fragment.onPageLoaded(true);
                                } else {
                                    fragment.maskLayerView.showEmpty();
                                    fragment.onPageLoaded(true);
                                }
                                fragment.recyclerView.onLoadComplete();
                            } catch (Exception e1) {
                                fragment.maskLayerView.showError();
                                fragment.recyclerView.onLoadComplete();
                                fragment.onPageLoaded(false);
                                e1.printStackTrace();
                            }
                        } else {
                            fragment.maskLayerView.showEmpty();
                            fragment.onPageLoaded(false);
                        }
                    } else {
                        fragment.maskLayerView.showError();
                        fragment.onPageLoaded(false);
                    }
                    break;
                // Other action types are ignored; loading was already cleared above.
                default:
                    break;
            }
        }
    }
}
