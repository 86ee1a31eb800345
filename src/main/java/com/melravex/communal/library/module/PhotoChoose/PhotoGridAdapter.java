/*
 * Reads the activity's photos and selected lists by reference and builds one ImageView per cell,
 * reusing recycled views. The picture is loaded by DrawableUtil.displayImage.
 */
package com.melravex.communal.library.module.PhotoChoose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melravex.communal.library.R;
import com.melravex.communal.library.util.DrawableUtil;

import java.util.List;

/** Square thumbnails of the photos; a selected one is framed in the theme colour. */
class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> photos;
    private final List<String> selected;

    PhotoGridAdapter(Context context, List<String> photos, List<String> selected) {
        this.context = context;
        this.photos = photos;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Each cell is as tall as a third of the grid's width, which gives square cells when the
        // grid has three columns.
        int size = parent.getWidth() / 3;
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        String path = photos.get(position);
        boolean isSelected = selected.contains(path);
        // The frame is padding that shows the coloured background around the picture: 4 dp, or 12
        // pixels at density 3. An unselected cell resets both padding and background, so a
        // recycled cell loses any old frame.
        int frame = isSelected ? (int) (4 * context.getResources().getDisplayMetrics().density) : 0;
        imageView.setPadding(frame, frame, frame, frame);
        imageView.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.lib_theme) : 0);
        DrawableUtil.displayImage(context, path, imageView);
        return imageView;
    }
}
