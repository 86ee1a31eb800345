/*
 * Receives the server's answer to posting the new AES key and password. An unsuccessful reply ends
 * in showCommError. A successful reply hides the mask, shows a toast, sets textView1 to the
 * second-initialization text and enables button 1. onCompleted does nothing.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class PostAesObserver implements Observer<MelraVexNetInfo>
{
    final ActLockInspection inspection;

    PostAesObserver(ActLockInspection inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public void onCompleted()
    {

    }

    /**
     * A failure of the request itself arrives here and is reported the same way as an unsuccessful
     * reply in handlePostResult.
     */
    @Override
    public void onError(Throwable e)
    {
        inspection.showCommError();
    }

    @Override
    public void onNext(MelraVexNetInfo melraVexNetInfo)
    {
        handlePostResult(melraVexNetInfo);
    }

    public void handlePostResult(MelraVexNetInfo melraVexNetInfo)
    {
        Logger.log(inspection.activityTag, " postAES_Pwd():" + melraVexNetInfo);
        if (melraVexNetInfo.isSuccess())
        {
            inspection.maskLayerView.hide();
            ToastUtil.show(inspection, inspection.getString(R.string.aes_change_success));
            inspection.binding.textView1.setText(inspection.getString(R.string.second_initialization));
            inspection.binding.textView1.setEnabled(true);
            inspection.enableButton(1);
        }
        else
        {
            inspection.showCommError();
        }
    }
}
