/*
 * Wraps the logged-in user; user is null until set, and UserDTO carries only a numeric id that
 * defaults to 0.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 * 登录结果
 */
public class LoginBean {

    private UserDTO user;

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * 用户信息
     */
    public static class UserDTO {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
