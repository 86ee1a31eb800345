package com.melravex.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Only its DAO is ever fetched (DbManager); no code reads or writes a tag, so it holds the key only.
 */
@Entity
public class CustomTag {

    @Id
    private Long id;

    public CustomTag(Long id) {
        this.id = id;
    }

    public CustomTag() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
