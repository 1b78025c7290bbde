/*
 * One page of recycling records from a response. map() converts the page into a fresh list of
 * RecyclingRecord.
 */
package com.galvatro.phonerecycling.app.data.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.Mapper;

public class RecyclingRecordList implements Mapper<List<RecyclingRecord>> {

    /** 当前页码 */
    public int currentPage;

    /** 最大页码 */
    public int maxPage;

    /** 回收记录 */
    public List<RecyclingRecordDTO> list;

    public RecyclingRecordList() {}

    /**
     * A null or empty list yields an empty list, never null. Otherwise the items keep their order,
     * with one record per DTO.
     */
    @Override public List<RecyclingRecord> map() {
        final List<RecyclingRecord> records = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (RecyclingRecordDTO dto : list) {
                records.add(dto.map());
            }
        }
        return records;
    }
}
