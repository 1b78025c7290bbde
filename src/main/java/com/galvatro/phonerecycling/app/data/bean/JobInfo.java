/*
 * Plain holder of a user's job and home details, filled by JobInfoDTO.map(); it has no logic.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class JobInfo {

    /** 工作单位 */
    public String name;

    /** 单位电话 */
    public String phone;

    /** 单位地址 */
    public String address;

    /** 家庭住址 */
    public String homeAddress;

    /** 工作时间 */
    public String workTime;

    /** 省市区 */
    public String area;

    /** 省市区 */
    public String homeArea;

    /** 省编码 */
    public String provinceCode;

    /** 市编码 */
    public String cityCode;

    /** 区编码 */
    public String countyCode;

    /** 省编码 */
    public String homeProvinceCode;

    /** 市编码 */
    public String homeCityCode;

    /** 区编码 */
    public String homeCountyCode;

    /**
     * Each photo has a full URL and a path. JobInfoDTO.map() derives the path by removing a fixed
     * upload prefix from the URL, and when the URL lacks that prefix the path keeps the whole URL
     * text.
     */
    public String labourContractImagePath;
    public String labourContractImageUrl;
    public String workCardImagePath;
    public String workCardImageUrl;
    public String proofOfIncomeImagePath;
    public String proofOfIncomeImageUrl;
}
