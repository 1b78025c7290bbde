/*
 * Single-field holder for a token string, with no logic.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class Token {

    /** 令牌 */
    public String token;

}
