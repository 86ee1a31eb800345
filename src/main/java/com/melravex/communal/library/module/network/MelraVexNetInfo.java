package com.melravex.communal.library.module.network;

import com.google.gson.JsonElement;

/**
 * The envelope of every server reply: {"success":bool,"errorCode":"code","message":"text",
 * "result":any JSON, left out when there is none}. The action type is not sent by the server: the
 * client stamps it (NetworkObserverManager.createResultMapper) so observers can tell requests
 * apart.
 */
public class MelraVexNetInfo {
    private boolean success;
    private String errorCode;
    private String message;
    private JsonElement result;
    private transient int actionType;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getResult() {
        return result;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return "MelraVexNetInfo{success=" + success + ", errorCode='" + errorCode + "', message='" + message
                + "', result=" + result + ", actionType=" + actionType + '}';
    }
}
