/*
 * Serializable holder that pairs a JS callback id with the JSON payload for it. The constructor
 * sets both fields, and setters can replace them.
 */
package com.zenvefen.taoxiaole.games.js_native;

import java.io.Serializable;

import org.json.JSONObject;

public class CallBackModel implements Serializable {
    private String callBackId;
    private JSONObject jsonObject;

    public CallBackModel(String callBackId, JSONObject jsonObject) {
        this.callBackId = callBackId;
        this.jsonObject = jsonObject;
    }

    public String getCallBackId() {
        return callBackId;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
