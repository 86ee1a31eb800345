/*
 * Adapts the library's refreshable list fragment to this app by supplying the shared request
 * parameters and Config.BASE_URL. It also reports page start and end to Umeng under the name
 * returned by initNetwork.
 */
package com.melravex.nazhe.base;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;
import com.melravex.communal.library.util.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class CustomBaseRefreshableFragment<T> extends BaseRefreshableListFragment<T> {
    @Override
    public HashMap<String, String> getParams() {
        return CustomApplication.getInstance().getCommonParams();
    }

    @Override
    public String getBaseUrl() {
        return Config.BASE_URL;
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            MobclickAgent.onPageStart(initNetwork());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd(initNetwork());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the full class name, which onResume and onPause send to Umeng as the page name.
     */
    protected String initNetwork() {
        return getClass().getName();
    }
}
