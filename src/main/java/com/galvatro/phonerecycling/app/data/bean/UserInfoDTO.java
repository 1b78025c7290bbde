/*
 * Maps a user-profile response onto UserInfo: it renames fields, supplies fallbacks, formats the
 * two quota amounts, and normalises three photo URLs before deriving their relative paths.
 */
package com.galvatro.phonerecycling.app.data.bean;

import unnamed.DeviceUtils;
import unnamed.Mapper;

/** 用户信息 */
public class UserInfoDTO implements Mapper<UserInfo> {

    /** 未读消息数量 */
    public int letterNum;

    /** 真实姓名 */
    public String name;

    /** 身份证号 */
    public String certNo;

    /** 绑定的银行卡号 */
    public String cardNo;

    /** 邀请码 */
    public String inviteCode;

    /** 最大可借额度 */
    public String quota;

    /** 剩余额度 */
    public String surplusQuota;

    /** 回收次数 */
    public String loanNum;

    /** 证正面照地址 */
    public String faceImg;

    /** 证反面照地址 */
    public String conImg;

    /** 手持证件照地址 */
    public String holdImg;

    /** 绑定的手机号 */
    public String mobile;

    public UserInfoDTO() {}

    /**
     * Steps run in a fixed order: fallbacks first so the later steps never see a missing value,
     * then the numeric parse, then URL prefixing, and path derivation last. loanNum is not carried
     * over.
     */
    @SuppressWarnings("MagicNumber")
    @Override public UserInfo map() {
        final UserInfo userInfo = new UserInfo();
        userInfo.unreadMessageCount = letterNum;
        userInfo.realName = DeviceUtils.defaultIfEmpty(name, "");
        userInfo.idCard = DeviceUtils.defaultIfEmpty(certNo, "");
        userInfo.inviteCode = DeviceUtils.defaultIfEmpty(inviteCode, "");
        userInfo.quota = DeviceUtils.defaultIfEmpty(quota, "0");
        userInfo.surplusQuota = DeviceUtils.defaultIfEmpty(surplusQuota, "0");
        // Both quotas are parsed after falling back to "0", so absent values are formatted from
        // 0.0. A non-numeric string makes Double.parseDouble throw NumberFormatException, and the
        // whole mapping fails.
        userInfo.quota = DeviceUtils.formatDecimalDigits(Double.parseDouble(userInfo.quota), 2);
        userInfo.surplusQuota = DeviceUtils.formatDecimalDigits(Double.parseDouble(userInfo.surplusQuota), 2);
        userInfo.bankCard = DeviceUtils.defaultIfEmpty(cardNo, "");
        userInfo.phone = DeviceUtils.defaultIfEmpty(mobile, "");
        userInfo.obverseImageUrl = DeviceUtils.defaultIfEmpty(faceImg, "");
        userInfo.reverseImageUrl = DeviceUtils.defaultIfEmpty(conImg, "");
        userInfo.frontImageUrl = DeviceUtils.defaultIfEmpty(holdImg, "");
        if (!userInfo.obverseImageUrl.isEmpty() && !userInfo.obverseImageUrl.contains("://")) {
            userInfo.obverseImageUrl = "http://" + userInfo.obverseImageUrl;
        }
        if (!userInfo.reverseImageUrl.isEmpty() && !userInfo.reverseImageUrl.contains("://")) {
            userInfo.reverseImageUrl = "http://" + userInfo.reverseImageUrl;
        }
        if (!userInfo.frontImageUrl.isEmpty() && !userInfo.frontImageUrl.contains("://")) {
            userInfo.frontImageUrl = "http://" + userInfo.frontImageUrl;
        }
        // faceImg, conImg and holdImg feed frontImagePath, reverseImagePath and handImagePath
        // respectively. Each path is its URL with the fixed upload prefix removed, or the full URL
        // when that prefix is absent.
        userInfo.frontImagePath = userInfo.obverseImageUrl.replace("http://server.example/upload/", "");
        userInfo.reverseImagePath = userInfo.reverseImageUrl.replace("http://server.example/upload/", "");
        userInfo.handImagePath = userInfo.frontImageUrl.replace("http://server.example/upload/", "");
        return userInfo;
    }
}
