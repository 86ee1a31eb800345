/*
 * Simple list screen that hosts JourneyListFt as its content and sets its title from the
 * journey_list string.
 */
package com.melravex.nazhe.ui.journey;

import android.support.v4.app.Fragment;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseSimpleListActivty;

public class JourneyListActivity extends BaseSimpleListActivty {


    @Override
    public Fragment getContentFragment() {
        return new JourneyListFt();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.journey_list));
    }
}
