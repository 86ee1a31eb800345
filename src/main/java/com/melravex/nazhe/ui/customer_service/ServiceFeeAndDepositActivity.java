/*
 * Screen listing fee and deposit help topics. Each row click opens WebViewActivity with a title
 * string and a fixed page address passed as extras. onCreate inflates the layout, sets the title
 * and hands this activity to the binding as its listener. onClick then maps each row's view id to
 * its page.
 */
package com.melravex.nazhe.ui.customer_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ServiceFeeDepositBinding;
import com.melravex.nazhe.ui.WebViewActivity;

/**
 * 收费标准
 */
public class ServiceFeeAndDepositActivity extends BaseActivity<ServiceFeeDepositBinding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_fee_deposit);
        setTitleText(getString(R.string.mine_charge_standard_title));
        // A row that reaches this listener does something only if onClick has a case for its id.
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids without a case fall through the switch and do nothing. Each case builds a fresh
        // intent because the extras differ.
        switch (v.getId()) {
            case R.id.nz_cost_instruction:
                // The title and address go under the intent_key_title and intent_key_url extras.
                // Every help page in this package uses these same two keys, so a new row must use
                // them too.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_cost_instruction));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/cost_instruction.html");
                startActivity(intent);
                break;
            case R.id.nz_cash:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_cash));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/cash.html");
                startActivity(intent);
                break;
            // The return_cash and return_cash_type rows open separate pages, each with its own
            // title string, although their ids look alike.
            case R.id.nz_return_cash:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_return_cash));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/return_cash.html");
                startActivity(intent);
                break;
            case R.id.nz_return_cash_type:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_return_cash_type));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/return_cash_type.html");
                startActivity(intent);
                break;
            case R.id.nz_return_cash_query:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_return_cash_query));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/return_cash_query.html");
                startActivity(intent);
                break;
        }
    }
}
