/*
 * Butter Knife binder for the list adapter's view holder: bind looks up each of the four required
 * views by numeric id in the source and casts it into the matching holder field, and unbind sets
 * those fields back to null.
 */
package com.melravex.nazhe.ui.image;

import android.view.View;

import butterknife.ButterKnife;

public class ImageChoseListviewAdapter$ViewHolder$$ViewBinder<T extends ImageChoseListviewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks that view.
    view = finder.findRequiredView(source, 2131558929, "field 'rlIamge'");
    target.rlIamge = finder.castView(view, 2131558929, "field 'rlIamge'");
    view = finder.findRequiredView(source, 2131558930, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, 2131558930, "field 'ivDelete'");
    view = finder.findRequiredView(source, 2131558879, "field 'ivImage'");
    target.ivImage = finder.castView(view, 2131558879, "field 'ivImage'");
    view = finder.findRequiredView(source, 2131558931, "field 'rlHint'");
    target.rlHint = finder.castView(view, 2131558931, "field 'rlHint'");
  }

  @Override public void unbind(T target) {
    target.rlIamge = null;
    target.ivDelete = null;
    target.ivImage = null;
    target.rlHint = null;
  }
}
