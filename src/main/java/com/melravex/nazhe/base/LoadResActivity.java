/*
 * Full-screen, untitled loading screen that shows R.layout.loading and starts a LoadDexTask bound
 * to this activity; the back key is ignored while it is open.
 */
package com.melravex.nazhe.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.melravex.nazhe.R;

public class LoadResActivity extends Activity {

    @Override
    public void onCreate(Bundle arg0) {
        Log.e("loadDex", "LoadResActivity onCreate");
        // Requested before content is set, as the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(arg0);
        Window wm = LoadResActivity.this.getWindow();  //设置全屏
        wm.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        setContentView(R.layout.loading);

        new LoadDexTask(this).execute();


        overridePendingTransition(R.anim.sub_modal_fade_in_mywashananfinger, R.anim.sub_modal_fade_out_mywashananfinger);
    }

    /**
     * Left empty so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
