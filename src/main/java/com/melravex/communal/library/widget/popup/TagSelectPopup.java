/*
 * Turns the tags into a list of their names and shows it in a white, focusable popup sized to its
 * content; a tap on a row is passed on as a position.
 */
package com.melravex.communal.library.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melravex.communal.library.widget.CustomTagView.TagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of the tags' names. Tapping a row tells the listener its position; the listener
 * decides when the popup goes (back or a tap outside also close it).
 */
public class TagSelectPopup extends PopupWindow implements AdapterView.OnItemClickListener {
    private final ItemSelectListener listener;

    public TagSelectPopup(Context context, List<TagItem> tags, ItemSelectListener listener) {
        super(context);
        this.listener = listener;
        // Names are added in list order, so the position the listener gets is the index into the
        // tags list given here.
        List<String> names = new ArrayList<String>();
        for (TagItem tag : tags) {
            names.add(tag.getName());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focus lets the back key reach the popup, and with the background set above, taps outside
        // dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a null listener, a tap does nothing and the popup stays open.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
