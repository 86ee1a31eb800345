/*
 * Holder for one cell of the RecyclerView adapter's image_chose_list_item layout; it remembers its
 * creating adapter and has Butter Knife fill the four annotated view fields during construction.
 */
package com.melravex.nazhe.ui.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melravex.nazhe.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class ImageChoseRecyclerAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rl_Iamge) RelativeLayout rlIamge;
    @Bind(R.id.iv_delete) ImageView ivDelete;
    @Bind(R.id.iv_image) ImageView ivImage;
    @Bind(R.id.rl_hint) RelativeLayout rlHint;

    final ImageChoseRecyclerAdapter parentAdapter;

    ImageChoseRecyclerAdapter$ViewHolder(ImageChoseRecyclerAdapter adapter, View view) {
        super(view);
        this.parentAdapter = adapter;
        ButterKnife.bind(this, view);
    }
}
