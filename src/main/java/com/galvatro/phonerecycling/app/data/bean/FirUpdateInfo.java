package com.galvatro.phonerecycling.app.data.bean;

/** 最新版本信息 */
public class FirUpdateInfo {

    /** 版本号, 与 versionCode 比较 */
    public String version;

    /** 版本名 */
    public String versionShort;

    /** 更新日志 */
    public String changelog;

    /** 安装包地址 */
    public String install_url;
}
