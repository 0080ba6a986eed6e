/*
 * Wraps one JSONObject and gives subclasses protected getters that never throw and never return
 * null. Missing or null values come back as "", 0, false, or an empty object or array. A null
 * object passed to the constructor is tolerated, because every getter checks for it first.
 */
package com.galrinix.app.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义JsonParser
 */

public class JsonParser {

  protected JSONObject jsonObject = new JSONObject();

  public JsonParser() {
  }

  public JsonParser(JSONObject jsonObject) {
    this.jsonObject = jsonObject;
  }

  protected String getString(String key) {
    String value;
    if (jsonObject == null) {
      value = "";
    } else {
      // optString turns a JSON null into the text "null", so that text, in any letter case, is
      // mapped to ""; a real string value "null" is lost the same way.
      value = jsonObject.optString(key);
      if ("null".equalsIgnoreCase(value)) {
        value = "";
      }
    }
    return value;
  }

  protected JSONObject getJSONObject(String key) {
    JSONObject object;
    if (jsonObject == null) {
      object = new JSONObject();
    } else {
      object = jsonObject.optJSONObject(key);
      if (object == null) {
        object = new JSONObject();
      }
    }
    return object;
  }

  protected JSONArray getJSONArray(String key) {
    JSONArray array;
    if (jsonObject == null) {
      array = new JSONArray();
    } else {
      array = jsonObject.optJSONArray(key);
      if (array == null) {
        array = new JSONArray();
      }
    }
    return array;
  }

  protected int getInt(String key) {
    if (jsonObject == null) {
      return 0;
    } else {
      return jsonObject.optInt(key);
    }
  }

  protected long getLong(String key) {
    if (jsonObject == null) {
      return 0;
    } else {
      return jsonObject.optLong(key);
    }
  }

  protected double getDouble(String key) {
    double result;
    if (jsonObject == null) {
      result = 0;
    } else {
      // optDouble yields NaN for a missing or non-numeric value, which is turned into 0 to match
      // getInt and getLong.
      result = jsonObject.optDouble(key);
      if (Double.isNaN(result)) {
        result = 0;
      }
    }
    return result;
  }

  protected boolean getBoolean(String key) {
    if (jsonObject == null) {
      return false;
    } else {
      return jsonObject.optBoolean(key);
    }
  }

  public JSONObject getJsonObject() {
    return jsonObject;
  }
}
