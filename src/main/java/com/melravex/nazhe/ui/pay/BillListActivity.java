/*
 * Screen that hosts a BillListFt as its list content and sets its title to the balance-record
 * string.
 */
package com.melravex.nazhe.ui.pay;

import android.support.v4.app.Fragment;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseSimpleListActivty;

public class BillListActivity extends BaseSimpleListActivty {

    @Override
    public Fragment getContentFragment() {
        return new BillListFt();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.text_balance_record));
    }
}
