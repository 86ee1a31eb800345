package com.melravex.communal.library.widget.CustomTagView;

/** One tag: the view that shows it (id), its text (name), its place in a list (index) and its value. */
public class TagItem {
    private int id;
    private String name;
    private int index;
    private String value;

    public TagItem() {
    }

    public TagItem(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }
}
