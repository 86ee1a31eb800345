/*
 * Click handler for one message row. When the message has a URL, it opens WebViewActivity through
 * the adapter's fragment, passing the message title and URL as extras. A message without a URL
 * ignores the click.
 */
package com.melravex.nazhe.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melravex.nazhe.entity.MessageBean;
import com.melravex.nazhe.ui.WebViewActivity;

class MessageClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    /**
     * The message bound to this row; a null message throws on the first getMsgUrl() call.
     */
    final MessageBean message;

    MessageClickListener(MessageListAdapter adapter, MessageBean messageBean) {
        this.adapter = adapter;
        this.message = messageBean;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(message.getMsgUrl())) {
            Intent intent = new Intent(adapter.fragment.getActivity(), WebViewActivity.class);
            intent.putExtra("intent_key_title", message.getMsgTitle());
            intent.putExtra("intent_key_url", message.getMsgUrl());
            adapter.fragment.startActivity(intent);
        }
    }
}
