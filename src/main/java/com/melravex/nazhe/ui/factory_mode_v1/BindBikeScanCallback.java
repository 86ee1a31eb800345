package com.melravex.nazhe.ui.factory_mode_v1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.uuzuche.lib_zxing.activity.f;

/**
 * Hands the raw scan back to the bind/rebind screen that opened ActScanToBindBike:
 * result_type 1 with the decoded text, or result_type 2 with "" when decoding failed.
 */
class BindBikeScanCallback implements f {
    final ActScanToBindBike activity;

    BindBikeScanCallback(ActScanToBindBike activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap, String result) {
        finishWithResult(1, result);
    }

    @Override
    public void a() {
        finishWithResult(2, "");
    }

    private void finishWithResult(int type, String result) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
