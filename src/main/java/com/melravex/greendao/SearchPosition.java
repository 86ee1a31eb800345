/*
 * A bean for one picked place, which SearchPositionDao maps to the SEARCH_POSITION table. title
 * and snippet may be null, while the coordinates and the insert time are always written. The full
 * constructor's argument order matches the column order the DAO reads.
 */
package com.melravex.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A picked search result (map point of interest). The history lists the newest rows by id.
 */
@Entity
public class SearchPosition {

    /**
     * autoincrement makes the column AUTOINCREMENT, so SQLite never reuses a deleted row's id and
     * each new row gets a larger id than any before; ordering by id therefore follows insertion
     * order.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String snippet;
    /**
     * The coordinates are primitives stored as REAL NOT NULL, so an object built with the empty
     * constructor saves 0.0, 0.0 rather than leaving them empty.
     */
    private double lat;
    private double lng;
    private long insert_time;

    public SearchPosition(Long id, String title, String snippet, double lat, double lng,
            long insert_time) {
        this.id = id;
        this.title = title;
        this.snippet = snippet;
        this.lat = lat;
        this.lng = lng;
        this.insert_time = insert_time;
    }

    public SearchPosition() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return this.snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getInsert_time() {
        return this.insert_time;
    }

    public void setInsert_time(long insert_time) {
        this.insert_time = insert_time;
    }
}
