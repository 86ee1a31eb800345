/*
 * Loads gallery paths on an RxJava io thread and delivers them on the main thread into photos. The
 * grid adapter reads that list directly, along with selected. Taps toggle paths in selected and
 * refresh the grid and the done bar, and reaching the limit hands a copy of selected to
 * onImagesChosen. The subclass's top view goes into rl_photo_top during onCreate, so
 * BaseActivity.onPostCreate later colours it.
 */
package com.melravex.communal.library.module.PhotoChoose;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.R;
import com.melravex.communal.library.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Picks photos from the device's gallery, newest first. The intent extra "SURPLUS_COUNT" (default
 * 1) is how many may be picked: a tap selects or deselects a photo, and the choice is made when that
 * many are selected or, with more than one allowed, with the done bar. The subclass supplies the top
 * bar and gets the chosen files' paths.
 */
public abstract class BasePhoneChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private final ArrayList<String> photos = new ArrayList<String>();
    private final ArrayList<String> selected = new ArrayList<String>();
    private int maxCount;
    private PhotoGridAdapter adapter;
    private TextView doneView;
    private TextView emptyView;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);
        // A missing, zero or negative count still allows one photo.
        maxCount = Math.max(1, getIntent().getIntExtra("SURPLUS_COUNT", 1));
        View topView = getTopView();
        if (topView != null) {
            ((LinearLayout) findViewById(IdResources.rl_photo_top)).addView(topView);
        }
        GridView gridView = (GridView) findViewById(R.id.photo_grid);
        // The adapter keeps these same two list objects, so changes to photos and selected show
        // after notifyDataSetChanged.
        adapter = new PhotoGridAdapter(this, photos, selected);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        emptyView = (TextView) findViewById(R.id.photo_empty);
        doneView = (TextView) findViewById(R.id.photo_done);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    // A copy is passed so the subclass cannot change the selection the grid shows.
                    onImagesChosen(new ArrayList<String>(selected));
                }
            }
        });
        updateDoneView();
        // The query runs on an io thread, while the result and any error are handled on the main
        // thread, where views may be touched.
        subscription = Observable.fromCallable(new Callable<ArrayList<String>>() {
            @Override
            public ArrayList<String> call() {
                return queryPhotos();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> list) {
                        // The list is refilled in place rather than replaced, because the adapter
                        // holds this object.
                        photos.clear();
                        photos.addAll(list);
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed query shows the empty message, the same as an empty gallery.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** The paths of the gallery's images, newest first. */
    ArrayList<String> queryPhotos() {
        ArrayList<String> list = new ArrayList<String>();
        // Only the file path column is read, most recently modified first. A null cursor yields an
        // empty list, and rows without a path are skipped.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        list.add(path);
                    }
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        // Tapping a selected photo unselects it and never completes the choice.
        if (selected.remove(path)) {
            adapter.notifyDataSetChanged();
            updateDoneView();
            return;
        }
        selected.add(path);
        adapter.notifyDataSetChanged();
        updateDoneView();
        // With one photo allowed, a single tap chooses it at once; with five allowed, selecting
        // the fifth photo completes the choice.
        if (selected.size() >= maxCount) {
            onImagesChosen(new ArrayList<String>(selected));
        }
    }

    private void updateDoneView() {
        // With a single photo allowed the bar is hidden, since a tap already completes the choice.
        // Its text gets the selected count and the limit as format arguments.
        doneView.setVisibility(maxCount > 1 ? View.VISIBLE : View.GONE);
        doneView.setText(getString(R.string.photo_choose_done, selected.size(), maxCount));
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            // Stops delivery of a query result after the activity is destroyed, so the callbacks
            // do not touch its views.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /** The view put at the top of the screen (it is coloured with getTopBarColor/getTopBarTextColor). */
    public abstract View getTopView();

    /** The chosen photos' file paths, in the order they were picked. */
    public abstract void onImagesChosen(ArrayList<String> list);
}
