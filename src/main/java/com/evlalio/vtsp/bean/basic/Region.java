/*
 * Holds a province, city and district, and derives a display name from the most specific non-empty
 * level. wrapRegion must run before toString is useful, because toString returns that name and it
 * stays null until then. The name is transient, so Gson skips it when serializing and
 * deserializing.
 */
package com.evlalio.vtsp.bean.basic;

import android.text.TextUtils;

import java.util.List;

/**
 * 省、市、区三级地区
 */
public class Region {
    private String province;
    private String city;
    private String district;
    /**
     * 显示名称，由wrapRegion设置
     */
    private transient String name;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 以最细一级（区、市、省）作为每个地区的显示名称
     */
    public static void wrapRegion(List<Region> list) {
        for (Region region : list) {
            // For example, an empty district and city "深圳" give "深圳". If all three are empty, name
            // takes province as it is, even when that is null or empty.
            region.name = !TextUtils.isEmpty(region.district) ? region.district
                    : !TextUtils.isEmpty(region.city) ? region.city : region.province;
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
