/*
 * Serializable login result carrying account fields, a nested trip object and a nested
 * ReserveInfoBean. Six of the twelve top-level fields have setters, so a held result can be
 * updated in place. Fields such as the user id, token and reservation have getters only.
 * ReserveInfoBean has a setter for each of its six fields.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 登录结果 (user/firstLogin, user/tokenLogin): the account, the token for the next token login,
 * the running trip (transInfo) and the active reservation (reserveInfo), when there are any.
 */
public class LoginResponseBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String userId;
    private String headPhoto;
    private String token;
    private String nickName;
    private String telephone;
    /**
     * The status and type codes are plain ints whose meanings are not defined in this class; an
     * unset one reads as 0.
     */
    private int idCardStatus;
    private int cashStatus;
    private int gears;
    private int userType;
    private int adminType;
    /**
     * Object fields, unlike the ints, can be null; getTransInfo and getReserveInfo return null
     * when nothing was set.
     */
    private TransInfoBean transInfo;
    private ReserveInfoBean reserveInfo;

    public String getUserId() {
        return userId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }


    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }

    public int getGears() {
        return gears;
    }

    public void setGears(int gears) {
        this.gears = gears;
    }

    public int getUserType() {
        return userType;
    }

    public int getAdminType() {
        return adminType;
    }

    public TransInfoBean getTransInfo() {
        return transInfo;
    }

    /**
     * Replaces the held trip object; passing null clears it, so later getTransInfo calls return
     * null.
     */
    public void setTransInfo(TransInfoBean transInfo) {
        this.transInfo = transInfo;
    }

    public ReserveInfoBean getReserveInfo() {
        return reserveInfo;
    }

    /**
     * 预约信息: restTime is what is left of the reservation, in ms.
     */
    public static class ReserveInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Boxed Integer, so the id can be null; unboxing a null getReserveId() result into an int
         * throws NullPointerException.
         */
        private Integer reserveId;
        private String devCarNo;
        private String address;
        private double lat;
        private double lng;
        private long restTime;

        public Integer getReserveId() {
            return reserveId;
        }

        public void setReserveId(Integer reserveId) {
            this.reserveId = reserveId;
        }

        public String getDevCarNo() {
            return devCarNo;
        }

        public void setDevCarNo(String devCarNo) {
            this.devCarNo = devCarNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public long getRestTime() {
            return restTime;
        }

        /**
         * Stores the value unchanged; nothing in this class counts it down.
         */
        public void setRestTime(long restTime) {
            this.restTime = restTime;
        }
    }
}
