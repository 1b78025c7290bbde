/*
 * Converts a deserialized image record into an ImageFile, copying the name and path as they are
 * and turning the full address into a usable URL.
 */
package com.galvatro.phonerecycling.app.data.bean;

import com.google.gson.annotations.SerializedName;

import unnamed.DeviceUtils;
import unnamed.Mapper;

/** 图片文件 */
public class ImageFileDTO implements Mapper<ImageFile> {

    /** 文件名 */
    @SerializedName("filename") public String fileName;

    /** 图片路径 */
    @SerializedName("url") public String path;

    /** 图片地址 */
    @SerializedName("fullUrl") public String url;

    @Override public ImageFile map() {
        final ImageFile file = new ImageFile();
        file.fileName = fileName;
        file.path = path;
        file.url = DeviceUtils.defaultIfEmpty(url, "");
        if (!file.url.isEmpty() && !file.url.contains("://")) {
            file.url = "http://" + file.url;
        }
        return file;
    }
}
