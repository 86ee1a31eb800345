/*
 * A plain bean for one stored login, which LoginModelDao maps column by column to the LOGIN_MODEL
 * table. The strings may be null, while the boolean and the time are always written. The full
 * constructor takes its fields in the order the DAO reads columns, and the empty one serves code
 * that fills the object through setters.
 */
package com.melravex.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The stored login: one row at most (DbManager.saveLoginModel deletes the others first). tocken is
 * the token sent back on the next start's token login.
 */
@Entity
public class LoginModel {

    @Id
    private Long id;
    private String usrId;
    private String headPhoto;
    private String tocken;
    /**
     * Stored as 1 or 0 in a NOT NULL column; any non-zero value reads back as true.
     */
    private boolean is_logged;
    private String mac_address;
    private long login_time;

    /**
     * The argument order must match the column order that LoginModelDao.readEntity passes: id,
     * usrId, headPhoto, tocken, is_logged, mac_address, login_time.
     */
    public LoginModel(Long id, String usrId, String headPhoto, String tocken, boolean is_logged,
            String mac_address, long login_time) {
        this.id = id;
        this.usrId = usrId;
        this.headPhoto = headPhoto;
        this.tocken = tocken;
        this.is_logged = is_logged;
        this.mac_address = mac_address;
        this.login_time = login_time;
    }

    public LoginModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsrId() {
        return this.usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getHeadPhoto() {
        return this.headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getTocken() {
        return this.tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public boolean getIs_logged() {
        return this.is_logged;
    }

    public void setIs_logged(boolean is_logged) {
        this.is_logged = is_logged;
    }

    public String getMac_address() {
        return this.mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public long getLogin_time() {
        return this.login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }
}
