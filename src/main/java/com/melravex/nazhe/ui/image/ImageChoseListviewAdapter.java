/*
 * ListView adapter that shows the chosen images followed by one extra cell for adding another.
 * Rows reuse their holder through the view tag. Image cells load through Glide from a web URL when
 * the bean has a big web URL, and from its local path otherwise. The last cell shows the hint
 * view, wired to the caller's click listener. Delete clicks go to ListItemRemoveListener with the
 * row position.
 */
package com.melravex.nazhe.ui.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melravex.communal.library.util.AppConfig;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.ImageBean;

import java.util.ArrayList;

public class ImageChoseListviewAdapter extends BaseAdapter {

    private Context context;

    private int maxCount;
    private View.OnClickListener clickListener;

    /**
     * Never null after construction, because a null list passed in is replaced by an empty one.
     */
    ArrayList<ImageBean> images;

    @Override
    public Object getItem(int position) {
        return getImageAt(position);
    }

    @Override
    public int getCount() {
        //多一个添加按钮
        return images.size() + 1;
    }

    /**
     * Returns null for the trailing add cell; for example, with 2 images, position 2 gives null.
     */
    public ImageBean getImageAt(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageChoseListviewAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_chose_list_item, parent, false);
            viewHolder = new ImageChoseListviewAdapter$ViewHolder(this, convertView);
            // The holder is stored as the tag so that recycled rows skip the inflate and the view
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageChoseListviewAdapter$ViewHolder) convertView.getTag();
        }

        ImageBean imageInfo = null;
        if (position < images.size()) {
            imageInfo = images.get(position);
        }
        if (position == getCount() - 1) {
            viewHolder.rlHint.setVisibility(View.VISIBLE);
            viewHolder.rlIamge.setVisibility(View.GONE);
        } else {
            viewHolder.rlHint.setVisibility(View.GONE);
            viewHolder.rlIamge.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
        }

        // Listeners are reset on every call, so a recycled row's delete button targets its current
        // position, not the one it was first built for.
        viewHolder.ivDelete.setOnClickListener(new ListItemRemoveListener(this, position));
        viewHolder.ivImage.setOnClickListener(new NoopClickListener(this));
        viewHolder.rlHint.setOnClickListener(clickListener);

        if (imageInfo != null && position != getCount() - 1) {
            String path = imageInfo.getLocalPath();
            boolean useWeb = false;
            if (!TextUtils.isEmpty(imageInfo.getWebUrlBig())) {
                // A non-empty big web URL takes precedence over the local path and is appended to
                // AppConfig.IMAGE_URL; web loads also use a different placeholder.
                path = AppConfig.IMAGE_URL + imageInfo.getWebUrlBig();
                useWeb = true;
            }

            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(useWeb ? R.mipmap.temp_advertise : R.mipmap.icon_default_pic)
                    .error(R.mipmap.icon_default_pic)
                    .into(viewHolder.ivImage);
        }

        if (position == getCount() - 1) {
            // Once the list holds maxCount images, the add cell turns INVISIBLE but keeps its
            // space. With maxCount 9, for example, 9 images hide it and 8 leave it visible; a
            // maxCount of 0 or less never hides it.
            if (images.size() == maxCount && maxCount > 0) {
                viewHolder.rlHint.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    public ImageChoseListviewAdapter(ArrayList<ImageBean> images,
                                     Context context,
                                     View.OnClickListener clickListener,
                                     int maxCount) {
        this.images = images == null ? new ArrayList<>() : images;
        this.context = context;
        this.clickListener = clickListener;
        this.maxCount = maxCount;
    }
}
