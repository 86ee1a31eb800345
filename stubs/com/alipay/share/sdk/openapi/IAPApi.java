// Stand-in for the Alipay share SDK's IAPApi (not available here): reads the share result out of the
// intent that the Alipay app opens the app's share activity with.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);
}
