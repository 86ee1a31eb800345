/*
 * Activity that shows one fragment inside the shared simple-list layout. onCreate applies the
 * title-bar choice, lays out the page, runs initView, then places getContentFragment() into
 * R.id.list_layout.
 */
package com.melravex.nazhe.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melravex.nazhe.R;
import com.melravex.nazhe.databinding.SimpleListBinding;

public abstract class BaseSimpleListActivty extends BaseActivity<SimpleListBinding> {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is where the title-bar flag is read.
        setTitleBarEnabled(showTitleBar());
        setContentView(R.layout.activity_simple_list);
        initView();
        Fragment targetFragment = getContentFragment();
        if (targetFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_layout, targetFragment).commitAllowingStateLoss();
        }
    }

    protected boolean showTitleBar() {
        return true;
    }
    public abstract Fragment getContentFragment();

    public abstract void initView();
}
