package com.melravex.nazhe.ui.user;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;
import com.melravex.nazhe.base.adapter.BaseListAdapter;
import com.melravex.nazhe.databinding.RecyclerviewItemMyMessageBinding;
import com.melravex.nazhe.entity.MessageBean;
import com.melravex.nazhe.tools.AppUtil;

import java.util.List;

/**消息中心列表适配器
 */
class MessageListAdapter extends BaseListAdapter<MessageBean, RecyclerviewItemMyMessageBinding> {
    final MyMessageListFt fragment;

    MessageListAdapter(MyMessageListFt ft, int emptyImageResId, int emptyTextResId, List datas, BaseRefreshableListFragment fragment) {
        super(emptyImageResId, emptyTextResId, datas, fragment);
        this.fragment = ft;
    }


    @Override
    public void bindItem(RecyclerviewItemMyMessageBinding binding, MessageBean model, int position) {

        // Content is styled in four ways. With no URL it is plain text. If the content contains
        // the URL, the span covers the last occurrence of the URL. With no "http" it
        // is plain. Otherwise the span runs from the last "http" to the end.
        if (null!=model){
            AppUtil.setTextOrEmpty(binding.addressText, model.getMsgTitle());
            AppUtil.setTextOrEmpty(binding.timeText, model.getMsgCtime());
            int startIndex = model.getMsgContent().lastIndexOf("http");
            if (TextUtils.isEmpty(model.getMsgUrl())){
                AppUtil.setTextOrEmpty(binding.titleText, model.getMsgContent());
            }else if(model.getMsgContent().contains(model.getMsgUrl())){
                SpannableStringBuilder style=new SpannableStringBuilder(model.getMsgContent());
                int urlIndex = model.getMsgContent().lastIndexOf(model.getMsgUrl());
                // Example: the URL at index 5 with a length of 20 colors and underlines
                // characters 5–24.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), urlIndex, urlIndex+model.getMsgUrl().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置的字体颜色
                style.setSpan(new UnderlineSpan(), urlIndex, urlIndex+model.getMsgUrl().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置的字体下划线
                binding.titleText.setText(  TextUtils.isEmpty(model.getMsgContent()) ? "" : style );
            }else if (startIndex == -1){
                binding.titleText.setText(model.getMsgContent());
            }else{
                SpannableStringBuilder style=new SpannableStringBuilder(model.getMsgContent());
                // The end index is length-1 and exclusive. For content of length 30 with "http" at
                // 10, characters 10–28 are styled and the final character is not.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), startIndex,style.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置的字体颜色
                style.setSpan(new UnderlineSpan(), startIndex, style.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置的字体下划线
                binding.titleText.setText(  TextUtils.isEmpty(model.getMsgContent()) ? "" : style );
            }
        }

        binding.getRoot().setOnClickListener(new MessageClickListener(this, model));
    }
}
