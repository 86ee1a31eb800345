/*
 * Shows the about screen: onCreate sets the layout and title, then reads this app's installed
 * versionName from PackageManager and formats it into the version text through a string resource
 * pattern.
 */
package com.melravex.nazhe.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityAboutNzBinding;

import java.text.MessageFormat;

/**
 * Desc : 关于我们
 */

public class AboutActivity extends BaseActivity<ActivityAboutNzBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_nz);
        setTitleText(getString(R.string.title_about));

        //获取packagemanager的实例
        try {
            PackageManager packageManager = getPackageManager();
            //getPackageName()是当前应用的包名，flags为0
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            // MessageFormat fills the pattern's first argument with the version, and a null
            // versionName is formatted as the text null.
            binding.versionText.setText(MessageFormat.format(getString(R.string.msg_about_current_version), version));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
