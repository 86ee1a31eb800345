/*
 * RecyclerView version of the chosen-image adapter, which takes dataList and context from
 * BaseRecyclerAdapter and shows one trailing cell for adding an image. onCreateViewHolder inflates
 * image_chose_list_item for every view type. onBindViewHolder casts to the local holder and hands
 * off to bindViewHolder, which picks the image cell or the add cell, loads images through Glide,
 * and wires the delete, image and add listeners.
 */
package com.melravex.nazhe.ui.image;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melravex.communal.library.util.AppConfig;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.adapter.BaseRecyclerAdapter;
import com.melravex.nazhe.entity.ImageBean;

public class ImageChoseRecyclerAdapter extends BaseRecyclerAdapter {

    private int maxCount;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        bindViewHolder((ImageChoseRecyclerAdapter$ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        //多一个添加按钮
        return dataList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_chose_list_item, parent, false);
        return new ImageChoseRecyclerAdapter$ViewHolder(this, view);
    }

    public void bindViewHolder(ImageChoseRecyclerAdapter$ViewHolder holder, int position) {
        ImageBean imageInfo = null;
        if (position < dataList.size()) {
            imageInfo = (ImageBean) dataList.get(position);
        }
        if (position == getItemCount() - 1) {
            holder.rlHint.setVisibility(View.VISIBLE);
            holder.rlIamge.setVisibility(View.GONE);
        } else {
            holder.rlHint.setVisibility(View.GONE);
            holder.rlIamge.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // A new delete listener is made on each bind, so it carries the position this holder
        // currently shows.
        holder.ivDelete.setOnClickListener(new RecyclerItemRemoveListener(this, position));
        holder.ivImage.setOnClickListener(new NoopRecyclerClickListener(this));
        holder.rlHint.setOnClickListener(clickListener);
        if (imageInfo != null && position != getItemCount() - 1) {
            String path = imageInfo.getLocalPath();
            boolean useWeb = false;
            if (!TextUtils.isEmpty(imageInfo.getWebUrlBig())) {
                // A non-empty big web URL wins over the local path and is appended to
                // AppConfig.IMAGE_URL; the placeholder differs for web loads.
                path = AppConfig.IMAGE_URL + imageInfo.getWebUrlBig();
                useWeb = true;
            }
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(useWeb ? R.mipmap.temp_advertise : R.mipmap.icon_default_pic)
                    .error(R.mipmap.icon_default_pic)
                    .into(holder.ivImage);
        }

        if (position == getItemCount() - 1) {
            // The add cell turns INVISIBLE once dataList reaches a positive maxCount. For example,
            // maxCount 3 with 3 items hides it, while maxCount 0 never does.
            if (dataList.size() == maxCount && maxCount > 0) {
                holder.rlHint.setVisibility(View.INVISIBLE);
            }
        }
    }
}
