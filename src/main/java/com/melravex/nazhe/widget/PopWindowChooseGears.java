/*
 * Shows the given gears in a full-width popup list and reports one outcome through the listener: a
 * row tap passes the GearBean at that position, and the cancel view reports onGearCancel. The
 * array is kept by reference and indexed by list position, so it must not change while the popup
 * is showing.
 */
package com.melravex.nazhe.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.GearBean;

/**
 * Popup list of the gears (each shown by its seat description). A pick or the cancel button
 * closes it and tells the listener.
 */
public class PopWindowChooseGears extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private final GearBean[] gears;
    private final GearSelectListener listener;

    public PopWindowChooseGears(Context context, GearBean[] gears, GearSelectListener listener) {
        super(context);
        this.gears = gears;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_gears, null);
        ListView listView = (ListView) view.findViewById(R.id.gear_list);
        // simple_list_item_1 shows each GearBean's toString(), so that method decides the row
        // text.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, gears));
        listView.setOnItemClickListener(this);
        view.findViewById(R.id.gear_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events. A dismiss by the framework, such as from the
        // back key, reaches neither handler below, so the listener is not told.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed before the listener runs, so it closes even when the listener is
        // null. position indexes gears directly because the adapter shows that same array.
        dismiss();
        if (listener != null) {
            listener.onGearSelected(gears[position]);
        }
    }

    @Override
    public void onClick(View v) {
        // The only view given this click listener is gear_cancel.
        dismiss();
        if (listener != null) {
            listener.onGearCancel();
        }
    }
}
