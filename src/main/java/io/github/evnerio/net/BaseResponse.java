/*
 * Generic response envelope holding a code, a message and data, where a code of 1 means success.
 * map and listMap copy the code and message into a new envelope and convert the data through
 * Mapper.map; toString serialises the envelope with JsonHelper.
 */
package io.github.evnerio.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.JsonHelper;
import unnamed.Mapper;

/**
 * @param <T> 数据类型
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isOk() {
        return code == 1;
    }

    public <R> BaseResponse<R> map() {
        BaseResponse<R> res = new BaseResponse<>();
        res.code = this.code;
        res.msg = this.msg;
        // Data that is not a Mapper, null included, leaves the new envelope's data null.
        if (data instanceof Mapper) {
            res.data = (R) ((Mapper) data).map();
        }
        return res;
    }

    public <R>  BaseResponse<List<R>> listMap() {
        BaseResponse<List<R>> res = new BaseResponse<>();
        res.code = this.code;
        res.msg = this.msg;
        if (data instanceof List) {
            List list = new ArrayList<>();
            for(Object item : (List<?>) data) {
                // Items that are not Mappers are dropped: a list of Mapper, String, Mapper maps to
                // two elements.
                if (item instanceof Mapper) {
                    list.add(((Mapper) item).map());
                }
            }
            res.data = list;
        } else {
            // Data that is not a list gives an empty list rather than null.
            res.data = (List<R>) Collections.emptyList();
        }

        return res;
    }

    @Override
    public String toString() {
        return JsonHelper.INSTANCE.toJson(this);
    }
}
