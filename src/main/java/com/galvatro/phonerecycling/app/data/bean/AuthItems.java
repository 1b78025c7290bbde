package com.galvatro.phonerecycling.app.data.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.Mapper;

/** 必填和选填认证项 */
public class AuthItems implements Mapper<AuthItems> {

    /** 必填项 */
    public List<AuthItem> requiredItems;

    /** 选填项 */
    public List<AuthItem> optionalItems;

    /**
     * Each item whose name is one of AuthItem's ITEM_* takes that instance, with the server's
     * status, visibility and requirement copied into it. Other items stay as they came.
     */
    @Override public AuthItems map() {
        final AuthItems items = new AuthItems();
        items.requiredItems = toKnownItems(requiredItems);
        items.optionalItems = toKnownItems(optionalItems);
        return items;
    }

    private static List<AuthItem> toKnownItems(List<AuthItem> list) {
        final List<AuthItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (AuthItem item : list) {
            AuthItem known = item;
            for (AuthItem candidate : AuthItem.ITEMS) {
                if (candidate.name.equals(item.name)) {
                    candidate.status = item.status;
                    candidate.isVisible = item.isVisible;
                    candidate.isRequired = item.isRequired;
                    known = candidate;
                }
            }
            result.add(known);
        }
        return result;
    }
}
