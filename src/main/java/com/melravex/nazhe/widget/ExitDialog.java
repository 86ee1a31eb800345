package com.melravex.nazhe.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.melravex.nazhe.R;
import com.melravex.nazhe.databinding.ProgressDialogBinding;

/**
 * Download progress dialog for a new app version: a spinner until the first progress value, then
 * a numbered progress bar.
 */
public class ExitDialog extends Dialog {

    final ProgressDialogBinding views;

    public ExitDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        views = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progressbar_, null, false);
        views.titleText.setText(R.string.check_version_updating);
        setContentView(views.getRoot());
    }

    /**
     * May be called from any thread: the views are updated on the UI thread.
     */
    public void updateProgress(int progress) {
        views.progressBar.post(new ProgressRunnable(this, progress));
    }
}
