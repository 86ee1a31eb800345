package com.melravex.nazhe.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field for an amount of money: takes a decimal number only.
 */
public class CustomMoneyEditText extends EditText {

    public CustomMoneyEditText(Context context) {
        this(context, null);
    }

    public CustomMoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
