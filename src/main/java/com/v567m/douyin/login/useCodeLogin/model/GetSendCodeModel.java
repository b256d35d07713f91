/*
 * Holds the isregister value of a send-code reply as a string, with a plain getter and setter.
 */
package com.v567m.douyin.login.useCodeLogin.model;

public class GetSendCodeModel {
    String isregister;

    public String getIsregister() {
        return isregister;
    }

    public void setIsregister(String isregister) {
        this.isregister = isregister;
    }
}
