/*
 * Turns server JSON responses into the app's beans: org.json locates a named object or array, and
 * one shared Gson instance maps each JSON object onto its bean class. Single-object getters unwrap
 * one key, such as ownerInfo or orderInfo, and log and return null on a JSONException. List
 * getters convert element by element, and on a JSONException they log, drop any partial list and
 * return null. Region lists pass through Region.wrapRegion once they are complete, and city and
 * district entries take their province or city from a parent Region or, for districts, from
 * ApplicationInstance.gRegion.
 */
package com.evlalio.vtsp.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlalio.vtsp._entry.ApplicationInstance;
import com.evlalio.vtsp.bean.basic.AppInfo;
import com.evlalio.vtsp.bean.basic.Indent;
import com.evlalio.vtsp.bean.basic.Motor;
import com.evlalio.vtsp.bean.basic.Payment;
import com.evlalio.vtsp.bean.basic.RecordPenalty;
import com.evlalio.vtsp.bean.basic.RecordRepair;
import com.evlalio.vtsp.bean.basic.Region;
import com.evlalio.vtsp.bean.basic.Shop;
import com.evlalio.vtsp.bean.basic.User;
import com.evlalio.vtsp.bean.goods.Goods;
import com.evlalio.vtsp.bean.goods.Route;
import com.evlalio.vtsp.bean.zombie.Comment;
import com.evlalio.vtsp.bean.zombie.ResultCode;
import com.evlalio.vtsp.bean.zombie.Slot;
import com.evlalio.vtsp.log.Loggi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * gson解析和BEAN的转化
 */
public class GsonUtil {

    /**
     * A single Gson instance serves every call; Gson instances are thread-safe, so sharing it
     * across threads works.
     */
    private static Gson gson = new Gson();

    public static String toJson(Object bean) {
        return gson.toJson(bean);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // Gson reports malformed input with its own unchecked exceptions, which the JSONException
        // handlers in the getters below do not catch.
        return gson.fromJson(json, cls);
    }

    /**
     * Logs the raw response, then returns null when it is not a JSON object or lacks "resultCode".
     */
    public static ResultCode getResultCode(String json) {
        ResultCode resultCode = null;
        Loggi.print(json);
        try {
            final JSONObject obj = new JSONObject(json);
            // getString converts a numeric code to its text form, so both "0" and 0 reach
            // ResultCode.getInstance as strings.
            resultCode = ResultCode.getInstance(obj.getString("resultCode"));
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return resultCode;
    }

    public static User getUser(String json) {
        User user = null;
        // This is the only getter that checks for empty input first; an empty string gives null
        // without any parsing.
        if (!TextUtils.isEmpty(json)) {
            try {
                final JSONObject obj = new JSONObject(json);
                // The nested "ownerInfo" object is serialized back to a string so that Gson can
                // map it to User.
                json = obj.getJSONObject("ownerInfo").toString();
                user = fromJson(json, User.class);
            } catch (JSONException e) {
                Loggi.print(e);
            }
        }
        return user;
    }

    public static AppInfo getAppVerInfo(String json) {
        AppInfo ver = null;
        try {
            final JSONObject obj = new JSONObject(json);
            // Reads the nested "latestVersion" object; if it is missing, the method returns null.
            json = obj.getJSONObject("latestVersion").toString();
            ver = fromJson(json, AppInfo.class);
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return ver;
    }

    public static Indent getIndent(String json) {
        Indent indent = null;
        try {
            final JSONObject obj = new JSONObject(json);
            // Reads the nested "orderInfo" object into an Indent.
            json = obj.getJSONObject("orderInfo").toString();
            indent = fromJson(json, Indent.class);
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return indent;
    }

    public static Payment getPayment(String json) {
        Payment payment = null;
        try {
            final JSONObject obj = new JSONObject(json);
            // Unlike the other getters, this maps the whole top-level object; parsing with
            // JSONObject first means that input which is not an object gives null.
            payment = fromJson(obj.toString(), Payment.class);
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return payment;
    }

    public static Motor getMotor(String json) {
        Motor motor = null;
        try {
            final JSONObject obj = new JSONObject(json);
            // Reads the nested "vehicleInfo" object into a Motor.
            json = obj.getJSONObject("vehicleInfo").toString();
            motor = fromJson(json, Motor.class);
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return motor;
    }

    public static Shop getShop(String json) {
        Shop shop = null;
        try {
            final JSONObject obj = new JSONObject(json);
            // Reads the nested "entInfo" object into a Shop.
            json = obj.getJSONObject("entInfo").toString();
            shop = fromJson(json, Shop.class);
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return shop;
    }

    public static Route getRoute(String json) {
        Route route = null;
        try {
            final JSONObject obj = new JSONObject(json);
            // Reads the nested "focusLineInfo" object into a Route.
            json = obj.getJSONObject("focusLineInfo").toString();
            route = fromJson(json, Route.class);
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return route;
    }

    public static List<Comment> getCommentList(String json) {
        List<Comment> list = null;
        try {
            // The list is created before parsing, so an empty "scoreList" array gives an empty
            // list, while a missing key or bad JSON gives null.
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray("scoreList");
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.getJSONObject(i).toString(), Comment.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }

    public static List<Route> getRouteList(String json) {
        List<Route> list = null;
        try {
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            // The key starts with an uppercase F, unlike "focusLineInfo" above; lookups are
            // case-sensitive.
            final JSONArray array = obj.getJSONArray("FocusLineList");
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.getJSONObject(i).toString(), Route.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }

    public static List<Region> getProvinces(String json) {
        List<Region> list = null;
        try {
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray("provinceList");
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.getJSONObject(i).toString(), Region.class));
            }
            // wrapRegion runs only after every element has been added, and the wrapped list is
            // logged.
            Region.wrapRegion(list);
            Loggi.print(list);
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }

    public static List<Region> getAvailableCity(String json) {
        List<Region> list = null;
        try {
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray("openCityList");
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.getJSONObject(i).toString(), Region.class));
            }
            // Wraps the "openCityList" entries in the same way as the province list, but without
            // logging them.
            Region.wrapRegion(list);
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }

    public static List<Region> getCityByProvince(String json, final Region province) {
        List<Region> list = null;
        try {
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray("cityList");
            for (int i = 0; i < array.length(); i++) {
                final Region city = fromJson(array.getJSONObject(i).toString(), Region.class);
                // The province name is copied only when a parent Region is given; otherwise each
                // city keeps whatever the JSON supplied.
                if (province != null) {
                    city.setProvince(province.getProvince());
                }
                list.add(city);
            }
            Region.wrapRegion(list);
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }

    public static List<Region> getDistrictByCity(String json, final Region city) {
        List<Region> list = null;
        try {
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray("districtList");
            for (int i = 0; i < array.length(); i++) {
                final Region district = fromJson(array.getJSONObject(i).toString(), Region.class);
                // 未指定城市时使用全局当前地区
                district.setProvince(city == null ? ApplicationInstance.gRegion.getProvince() : city.getProvince());
                // Province and city both come from the same source, so a district never mixes the
                // parent's province with the global region's city; with a null city, gRegion must
                // be set.
                district.setCity(city == null ? ApplicationInstance.gRegion.getCity() : city.getCity());
                list.add(district);
            }
            Region.wrapRegion(list);
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }

    public static String getCost(String json) {
        // The "amt" value is returned as text and not parsed as a number, so callers convert it
        // themselves.
        final String key = "amt";
        String cost = null;
        try {
            final JSONObject obj = new JSONObject(json);
            cost = obj.getString(key);
        } catch (JSONException e) {
            Loggi.print(e);
        }
        return cost;
    }

    public static List<Slot> getSlotList(String json) {
        final String key = "workStation";
        List<Slot> slotList = null;
        try {
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray(key);
            // Here the list is created only after the "workStation" array is found; an empty array
            // still gives an empty list, and any failure gives null.
            slotList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                slotList.add(fromJson(array.getJSONObject(i).toString(), Slot.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            slotList = null;
        }
        return slotList;
    }

    public static List<Indent> getIndentList(String json) {
        // List of Indent from "orderList"; it follows the same empty-list and null rules as
        // getCommentList.
        final String key = "orderList";
        List<Indent> indentList = null;
        try {
            indentList = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                indentList.add(fromJson(array.getJSONObject(i).toString(), Indent.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            indentList = null;
        }
        return indentList;
    }

    public static List<Shop> getShopList(String json) {
        // List of Shop from "entInfoList", following the same rules.
        final String key = "entInfoList";
        List<Shop> shopList = null;
        try {
            shopList = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                shopList.add(fromJson(array.getJSONObject(i).toString(), Shop.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            shopList = null;
        }
        return shopList;
    }

    public static List<Motor> getMotorList(String json) {
        // List of Motor from "vehicleList", following the same rules.
        final String key = "vehicleList";
        List<Motor> motorList = null;
        try {
            motorList = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                motorList.add(fromJson(array.getJSONObject(i).toString(), Motor.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            motorList = null;
        }
        return motorList;
    }

    public static List<Goods> getGoodsList(String json) {
        // List of Goods from "cargoList", following the same rules.
        final String key = "cargoList";
        List<Goods> goodsList = null;
        try {
            goodsList = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                goodsList.add(fromJson(array.getJSONObject(i).toString(), Goods.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            goodsList = null;
        }
        return goodsList;
    }

    public static List<RecordRepair> getRecordRepairList(String json) {
        // List of RecordRepair from "vehicleFixRecList", following the same rules.
        final String key = "vehicleFixRecList";
        List<RecordRepair> list = null;
        try {
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.getJSONObject(i).toString(), RecordRepair.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }

    public static List<RecordPenalty> getRecordPenaltyList(String json) {
        // List of RecordPenalty from "vehiclePunishList", following the same rules.
        final String key = "vehiclePunishList";
        List<RecordPenalty> list = null;
        try {
            list = new ArrayList<>();
            final JSONObject obj = new JSONObject(json);
            final JSONArray array = obj.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.getJSONObject(i).toString(), RecordPenalty.class));
            }
        } catch (JSONException e) {
            Loggi.print(e);
            list = null;
        }
        return list;
    }
}
