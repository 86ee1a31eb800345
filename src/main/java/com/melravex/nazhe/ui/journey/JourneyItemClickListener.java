/*
 * Click handler bound to one journey row; it keeps that row's UsrTransBean and, on click, asks the
 * adapter's JourneyListFt to show that journey's details.
 */
package com.melravex.nazhe.ui.journey;

import android.view.View;

import com.melravex.nazhe.entity.UsrTransBean;

//点击事件
class JourneyItemClickListener implements View.OnClickListener {
    final JourneyListAdapter adapter;
    final UsrTransBean bean;

    JourneyItemClickListener(JourneyListAdapter adapter, UsrTransBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.ft.showJourneyDetails(bean);
    }
}
