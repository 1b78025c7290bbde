/*
 * User profile model produced by UserInfoDTO.map(). It holds display strings, plus both the full
 * URLs and the derived paths for three ID photos.
 */
package com.galvatro.phonerecycling.app.data.bean;

/** 用户信息 */
@SuppressWarnings("unused")
public class UserInfo {

    /** 未读消息数量 */
    public int unreadMessageCount;

    /** 真实姓名 */
    public String realName;

    /** 身份证号 */
    public String idCard;

    /** 最大可借额度 */
    public String quota;

    /** 剩余额度 */
    public String surplusQuota;

    /** 绑定的银行卡号 */
    public String bankCard;

    /** 绑定的手机号 */
    public String phone;

    /** 邀请码 */
    public String inviteCode;

    /** 证正面照地址 */
    public String obverseImageUrl;

    /** 证反面照地址 */
    public String reverseImageUrl;

    /** 手持证件照地址 */
    public String frontImageUrl;

    /** 证件正面照地址 */
    public String frontImagePath;

    /** 证件反面照地址 */
    public String reverseImagePath;

    /** 手持证件照地址 */
    public String handImagePath;

    /**
     * Builds a profile from an empty DTO, so every field takes the fallback map() applies to
     * missing data. For example, both quotas are formatted from 0.
     */
    public static UserInfo newDefaultInfo() {
        return new UserInfoDTO().map();
    }
}
