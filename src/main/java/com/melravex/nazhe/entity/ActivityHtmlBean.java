/*
 * Serializable holder of one address string; no setter exists, so it can only be set from outside
 * the class.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 活动页面 (activity/queryActivity)
 */
public class ActivityHtmlBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String activityAddress;

    public String getActivityAddress() {
        return activityAddress;
    }
}
