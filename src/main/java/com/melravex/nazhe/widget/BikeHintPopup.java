/*
 * Full-screen popup describing a bike the user may book, filled from a BookBikeHintBean: address,
 * power level, distance and route time in whole minutes. Both buttons report back through the
 * ArgsCallback. The direct-booking button dispatches the hint alone and the cancel button
 * dispatches the hint with true. Neither button dismisses the popup itself.
 */
package com.melravex.nazhe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melravex.nazhe.R;
import com.melravex.nazhe.callback.ArgsCallback;
import com.melravex.nazhe.databinding.PopToBookBikeBinding;
import com.melravex.nazhe.entity.BookBikeHintBean;

public class BikeHintPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;

    private PopToBookBikeBinding binding;
    private ArgsCallback listener;
    private BookBikeHintBean hint;

    public BikeHintPopup(Context mContext, BookBikeHintBean hint, ArgsCallback listener) {
        super(mContext);
        this.context = mContext;
        this.hint = hint;
        this.listener = listener;
        init();
    }

    private void init() {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_to_book_bike, null, false);

        bindListeners();

        bindData();

        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(false);
        setAnimationStyle(R.style.AnimTopPopDown);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    private void bindData() {

        // A null hint leaves every view at its layout defaults, while the buttons still dispatch
        // null.
        if (hint == null) {
            return;
        }

        binding.labelView.setText(hint.getAddress());

        // Power of 30 or less turns title and subtitle red; higher values get the fixed color
        // parsed from the string below.
        if(hint.getDevPower() <= 30) {
            binding.titleView.setTextColor(Color.RED);
            binding.subtitleView.setTextColor(Color.RED);
        } else {
            binding.titleView.setTextColor(Color.parseColor("#ff383838"));
            binding.subtitleView.setTextColor(Color.parseColor("#ff383838"));
        }

        binding.titleView.setText(hint.getDevPower() + "");
        binding.detailView.setText(hint.getDistance_meter() + "");

        // The cast applies before the division, and integer division truncates: 150 gives 2 and 59
        // gives 0.
        int minutes = (int)hint.getRountDurationSecond() / 60;

        // Values under one minute, such as the 0 from 59, are raised to 1, so the note never reads
        // 0.
        if(minutes == 0) {
            minutes = 1;
        }
        binding.noteView.setText(minutes + "");
    }

    private void bindListeners() {
        binding.setClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ok_btn1://直接预约

                if (listener != null) {
                    listener.dispatch(hint);
                }
                break;
            // Sends the same hint as booking plus true, which is the only difference the listener
            // receives between the two buttons.
            case R.id.cancel_btn:
                if (listener != null) {
                    listener.dispatch(hint, true);
                }

                break;

        }
    }
}
