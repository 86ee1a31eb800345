/*
 * Sends the account info query through the activity's network helper to the given observer, and
 * returns without sending if the activity or the observer is null.
 */
package com.melravex.nazhe.lock;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.base.BaseActivity;

public class NetRequestHelper {
    private BaseActivity activity;

    public NetRequestHelper(BaseActivity activity) {
        this.activity=activity;
    }

    public void subscribe(rx.Observer<MelraVexNetInfo> observer)
    {
        if(activity==null||observer==null)
            return;
        activity.subscribeNet(activity.getNetworkHelper().queryAccountInfo(),observer);
    }

}
