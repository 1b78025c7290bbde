package com.galvatro.phonerecycling.app.data.bean;

/** 紧急联系人 */
public class EmergencyContact {

    /** 关系 */
    public String relationship;

    /** 姓名 */
    public String name;

    /** 电话 */
    public String phone;

    /** 其他联系人关系 */
    public String otherRelationship;

    /** 其他联系人姓名 */
    public String otherName;

    /** 其他联系人电话 */
    public String otherPhone;
}
