/*
 * Tests for GsonUtil. A bean is serialized and read back, and the result code is picked out of a
 * reply. Each single-object getter answers only to its own key, and each list getter yields one
 * element per array entry. Region lists come back named at their most specific level, with parent
 * levels filled in from the given region, or from ApplicationInstance.gRegion when none is given.
 */
package com.evlalio.vtsp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evlalio.vtsp._entry.ApplicationInstance;
import com.evlalio.vtsp.bean.basic.Region;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilTest {

    /**
     * Leaves district and the display name null, so neither appears in the JSON output.
     */
    private static Region region(String province, String city) {
        Region region = new Region();
        region.setProvince(province);
        region.setCity(city);
        return region;
    }

    @Test
    public void beanToJsonAndBack() {
        String json = GsonUtil.toJson(region("广东", "深圳"));
        // Gson drops the null district and never writes the transient name, so exactly two keys
        // appear, in field order.
        assertEquals("{\"province\":\"广东\",\"city\":\"深圳\"}", json);
        Region back = GsonUtil.fromJson(json, Region.class);
        assertEquals("广东", back.getProvince());
        assertEquals("深圳", back.getCity());
    }

    @Test
    public void resultCodeOfReply() {
        // The reply's resultCode string is wrapped in a ResultCode; text that is not JSON, or has
        // no resultCode, gives null rather than an exception.
        assertEquals("0001", GsonUtil.getResultCode("{\"resultCode\":\"0001\"}").toString());
        assertNull(GsonUtil.getResultCode("<html>"));
        assertNull(GsonUtil.getResultCode("{}"));
    }

    @Test
    public void singleObjectGettersPickTheirKey() {
        // LinkedHashMap keeps the checks in insertion order, and each key doubles as the assertion
        // message, so a failure names its getter.
        Map<String, Function<String, Object>> getters = new LinkedHashMap<>();
        getters.put("ownerInfo", GsonUtil::getUser);
        getters.put("latestVersion", GsonUtil::getAppVerInfo);
        getters.put("orderInfo", GsonUtil::getIndent);
        getters.put("vehicleInfo", GsonUtil::getMotor);
        getters.put("entInfo", GsonUtil::getShop);
        getters.put("focusLineInfo", GsonUtil::getRoute);
        for (Map.Entry<String, Function<String, Object>> getter : getters.entrySet()) {
            // Non-null only when the getter's own key holds an object; another key, or empty text
            // below, gives null.
            assertNotNull(getter.getKey(), getter.getValue().apply("{\"" + getter.getKey() + "\":{}}"));
            assertNull(getter.getKey(), getter.getValue().apply("{\"other\":{}}"));
        }
        assertNull(GsonUtil.getUser(""));
        // The payment is read from the top-level object, not from under a key; text that is not
        // JSON gives null.
        assertNotNull(GsonUtil.getPayment("{\"amt\":1}"));
        assertNull(GsonUtil.getPayment("not json"));
        // amt comes back as text, 12.5 becomes "12.5", and null when amt is absent.
        assertEquals("12.5", GsonUtil.getCost("{\"amt\":12.5}"));
        assertNull(GsonUtil.getCost("{}"));
    }

    @Test
    public void listGettersGiveOneElementPerEntry() {
        Map<String, Function<String, List<?>>> getters = new LinkedHashMap<>();
        getters.put("scoreList", GsonUtil::getCommentList);
        getters.put("FocusLineList", GsonUtil::getRouteList);
        getters.put("workStation", GsonUtil::getSlotList);
        getters.put("orderList", GsonUtil::getIndentList);
        getters.put("entInfoList", GsonUtil::getShopList);
        getters.put("vehicleList", GsonUtil::getMotorList);
        getters.put("cargoList", GsonUtil::getGoodsList);
        getters.put("vehicleFixRecList", GsonUtil::getRecordRepairList);
        getters.put("vehiclePunishList", GsonUtil::getRecordPenaltyList);
        getters.put("provinceList", GsonUtil::getProvinces);
        getters.put("openCityList", GsonUtil::getAvailableCity);
        for (Map.Entry<String, Function<String, List<?>>> getter : getters.entrySet()) {
            String key = "{\"" + getter.getKey() + "\":";
            // Two objects give a list of two, and an empty array gives an empty list, not null.
            assertEquals(key, 2, getter.getValue().apply(key + "[{},{}]}").size());
            assertEquals(key, 0, getter.getValue().apply(key + "[]}").size());
            // An array holding a non-object entry (1) makes the whole result null, as does a reply
            // without the key.
            assertNull(key, getter.getValue().apply(key + "[{},1]}"));
            assertNull(key, getter.getValue().apply("{}"));
        }
    }

    @Test
    public void regionListsAreNamedAtTheirMostSpecificLevel() {
        List<Region> provinces = GsonUtil.getProvinces("{\"provinceList\":[{\"province\":\"广东\"}]}");
        // A province-only entry is named by its province.
        assertEquals("广东", provinces.get(0).toString());

        List<Region> cities = GsonUtil.getCityByProvince(
                "{\"cityList\":[{\"province\":\"x\",\"city\":\"深圳\"}]}", region("广东", null));
        // The parent region overrides the province each entry came with, here "x" becomes "广东",
        // while the name comes from the entry's city.
        assertEquals("广东", cities.get(0).getProvince());
        assertEquals("深圳", cities.get(0).toString());

        String districts = "{\"districtList\":[{\"district\":\"南山区\"}]}";
        // District entries take province and city from the parent and are named by their district.
        Region district = GsonUtil.getDistrictByCity(districts, region("广东", "深圳")).get(0);
        assertEquals("广东", district.getProvince());
        assertEquals("深圳", district.getCity());
        assertEquals("南山区", district.toString());

        // With no parent given, gRegion supplies province and city; this static stays set after
        // the test ends.
        ApplicationInstance.gRegion = region("浙江", "杭州");
        district = GsonUtil.getDistrictByCity(districts, null).get(0);
        assertEquals("浙江", district.getProvince());
        assertEquals("杭州", district.getCity());
    }
}
