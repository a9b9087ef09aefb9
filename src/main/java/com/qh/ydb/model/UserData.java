/*
 * Carries the user profile returned after login or registration: the id, nickname, avatar and sex,
 * plus the username and password that the chat service uses. Each field is a public string that
 * starts empty and has a matching getter.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 登录/注册返回的用户
 */
public class UserData implements Serializable {
    public String user_id = "";
    public String nick_name = "";
    public String head = "";
    public String sex = "";
    public String hx_username = "";
    public String hx_password = "";

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead() {
        return head;
    }

    public String getSex() {
        return sex;
    }

    public String getHx_username() {
        return hx_username;
    }

    public String getHx_password() {
        return hx_password;
    }
}
