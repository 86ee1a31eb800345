package com.melravex.nazhe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melravex.nazhe.R;

/**
 * Step bar of the register flow: the verify step (1) and the deposit step (2). Steps up to the
 * current one are shown selected.
 */
public class CustomStepBar extends LinearLayout {

    private final View verifyStep;
    private final View depositStep;

    public CustomStepBar(Context context) {
        this(context, null);
    }

    public CustomStepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_step_bar, this, true);
        verifyStep = findViewById(R.id.btnVerifyStep);
        depositStep = findViewById(R.id.btnDepositStep);
    }

    public void setCurrentStep(int step) {
        verifyStep.setSelected(step >= 1);
        depositStep.setSelected(step >= 2);
    }

    public void setBtnOnClickListner(View.OnClickListener listener) {
        verifyStep.setOnClickListener(listener);
        depositStep.setOnClickListener(listener);
    }
}
