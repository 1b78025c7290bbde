/*
 * Maps a job-information response onto JobInfo, renaming fields, supplying fallbacks, normalising
 * three photo URLs and deriving their relative paths. Text fields fall back to "" and county codes
 * to "0", while province and city codes are copied as they are and may stay null. Each photo goes
 * through a fixed order of steps: fallback, then scheme prefix, then prefix removal for the path.
 */
package com.galvatro.phonerecycling.app.data.bean;

import android.text.TextUtils;

import unnamed.DeviceUtils;
import unnamed.Mapper;

public class JobInfoDTO implements Mapper<JobInfo> {

    /** 工作单位 */
    public String companyName;

    /** 电话号码 */
    public String companyPhone;

    /** 地址 */
    public String address;

    /** 家庭住址 */
    public String hAddress;

    /** 工作时间 */
    public String inTime;

    /** 省市区 */
    public String area;

    /** 省市区 */
    public String hArea;

    /** 省编码 */
    public String province;

    /** 市编码 */
    public String city;

    /** 区编码 */
    public String region;

    /** 省编码 */
    public String hProvince;

    /** 市编码 */
    public String hCity;

    /** 区编码 */
    public String hRegion;

    /** 劳务合同照片地址 */
    public String hetongImg;

    /** 工牌照片地址 */
    public String workCardImg;

    /** 证明照片地址 */
    public String proofImg;

    @Override public JobInfo map() {
        final JobInfo jobInfo = new JobInfo();
        jobInfo.name = DeviceUtils.defaultIfEmpty(companyName, "");
        jobInfo.phone = DeviceUtils.defaultIfEmpty(companyPhone, "");
        jobInfo.address = DeviceUtils.defaultIfEmpty(address, "");
        jobInfo.homeAddress = DeviceUtils.defaultIfEmpty(hAddress, "");
        jobInfo.workTime = DeviceUtils.defaultIfEmpty(inTime, "");
        jobInfo.area = DeviceUtils.defaultIfEmpty(area, "");
        jobInfo.homeArea = DeviceUtils.defaultIfEmpty(hArea, "");
        jobInfo.provinceCode = province;
        jobInfo.cityCode = city;
        // County codes fall back to "0" instead of "", unlike the text fields above.
        jobInfo.countyCode = DeviceUtils.defaultIfEmpty(region, "0");
        jobInfo.homeProvinceCode = hProvince;
        jobInfo.homeCityCode = hCity;
        jobInfo.homeCountyCode = DeviceUtils.defaultIfEmpty(hRegion, "0");
        jobInfo.labourContractImageUrl = DeviceUtils.defaultIfEmpty(hetongImg, "");
        jobInfo.workCardImageUrl = DeviceUtils.defaultIfEmpty(workCardImg, "");
        jobInfo.proofOfIncomeImageUrl = DeviceUtils.defaultIfEmpty(proofImg, "");
        if (!TextUtils.isEmpty(hetongImg) && !jobInfo.labourContractImageUrl.contains("://")) {
            jobInfo.labourContractImageUrl = "http://" + jobInfo.labourContractImageUrl;
        }
        if (!TextUtils.isEmpty(workCardImg) && !jobInfo.workCardImageUrl.contains("://")) {
            jobInfo.workCardImageUrl = "http://" + jobInfo.workCardImageUrl;
        }
        if (!TextUtils.isEmpty(proofImg) && !jobInfo.proofOfIncomeImageUrl.contains("://")) {
            jobInfo.proofOfIncomeImageUrl = "http://" + jobInfo.proofOfIncomeImageUrl;
        }
        jobInfo.labourContractImagePath = jobInfo.labourContractImageUrl.replace("http://server.example/upload/", "");
        jobInfo.workCardImagePath = jobInfo.workCardImageUrl.replace("http://server.example/upload/", "");
        jobInfo.proofOfIncomeImagePath = jobInfo.proofOfIncomeImageUrl.replace("http://server.example/upload/", "");
        return jobInfo;
    }
}
