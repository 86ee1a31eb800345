/*
 * Holds the user's profile: avatar, nickname, phone number, real-name verification status and
 * height. Values are only read through getters.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 用户资料 (user/queryInfo)
 */
public class UserInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String headPhoto;
    private String nickName;
    private String telephone;
    /**
     * CertificateType names 0 as NEVER and 1 as PASS.
     */
    private int idCardStatus;
    /**
     * Height is held as text, not as a number.
     */
    private String height;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public String getHeight() {
        return height;
    }
}
