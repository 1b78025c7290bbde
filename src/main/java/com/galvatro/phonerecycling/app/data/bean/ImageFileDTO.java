package com.galvatro.phonerecycling.app.data.bean;

import unnamed.DeviceUtils;
import unnamed.Mapper;
import unnamed.rs;

/** 图片文件 */
public class ImageFileDTO implements Mapper<ImageFile> {

    /** 文件名 */
    @rs(O000000o = "filename") public String fileName;

    /** 图片路径 */
    @rs(O000000o = "url") public String path;

    /** 图片地址 */
    @rs(O000000o = "fullUrl") public String url;

    @Override public ImageFile map() {
        final ImageFile file = new ImageFile();
        file.fileName = fileName;
        file.path = path;
        file.url = DeviceUtils.defaultIfEmpty(url, "");
        if (!file.url.contains("http://")) {
            file.url = "http://" + file.url;
        }
        return file;
    }
}
