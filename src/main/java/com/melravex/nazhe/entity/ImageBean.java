/*
 * Serializable pair of a local path and a web address with independent setters, so one can be set
 * while the other is still null.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 上报图片: 本地路径与上传后的地址
 */
public class ImageBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String localPath;
    private String webUrlBig;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getWebUrlBig() {
        return webUrlBig;
    }

    public void setWebUrlBig(String webUrlBig) {
        this.webUrlBig = webUrlBig;
    }
}
