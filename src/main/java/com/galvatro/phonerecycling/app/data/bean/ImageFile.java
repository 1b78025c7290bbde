package com.galvatro.phonerecycling.app.data.bean;

/** 上传后的图片, built by ImageFileDTO.map */
public class ImageFile {

    /** 文件名 */
    public String fileName;

    /** 图片路径, sent back when the form is submitted */
    public String path;

    /** 图片地址 */
    public String url;
}
