/*
 * Reads values out of JSON text with org.json and returns them as strings, so a result can be fed
 * back in as new input. Most methods share mutable fields: jsonString holds the current document
 * and is replaced by getValue(text, keys), getValue1, getLength and getArrLength. getKeys,
 * getValue(key), getObjectFromArray, getObjectFromArr, getObjectfromObj(int) and getElementfromObj
 * then read it, so the order of calls matters, e.g. getArrLength(text) followed by
 * getObjectFromArray(i) for each index. Parse failures are mostly caught and logged, giving null,
 * 0 or an empty list, while the methods that declare JSONException pass it on.
 */
package com.lordavio.rowingresultapp.service;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonParser {

    Object json = null;
    /**
     * Last value read by the getValue-style methods; each of them resets it to null first.
     */
    String suc;
    Iterator<String> iterate;
    List<String> result = new ArrayList<String>();
    public String jsonString;
    /**
     * After an array lookup this holds the key's value from each element in index order; only the
     * last of those ends up in suc.
     */
    String[] Content;

    public JsonParser(String jsonString) {
        this.jsonString = jsonString;
    }



    /**
     * Looks up key in the object at position in the array text, without using jsonString; any
     * failure (bad JSON, an index out of range, a missing key) is swallowed and gives null.
     */
    public String getValueFromArray(String text, String key, int position) {
        suc = null;
        try {
            JSONArray jarr = new JSONArray(text);
            JSONObject jobj = jarr.getJSONObject(position);
            suc = jobj.getString(key);
        } catch (Exception e) {
        }
        return suc;
    }

    /**
     * Top-level keys of jsonString in keys() order; the list is empty when jsonString is not an
     * object.
     */
    public List<String> getKeys() {
        List<String> list = new LinkedList<String>();
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (json != null) {
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Log.v("key is'", "" + key);
                list.add(key);
            }
        }
        return list;
    }


    /**
     * For an object this returns its value for key. For an array it fills Content with each
     * element's value and returns the last one, e.g. [{"k":"a"},{"k":"b"}] gives "b". getString
     * turns non-string values into text, so a nested object comes back as JSON.
     */
    public String getValue(String key) {
        suc = null;
        try {
            // nextValue only decides the top-level type; the text is then parsed again into the
            // matching class.
            json = new JSONTokener(jsonString).nextValue();
            if (json instanceof JSONObject) {
                JSONObject Jobj = new JSONObject(jsonString);
                suc = Jobj.getString(key);
            } else if (json instanceof JSONArray) {
                JSONArray Jarray = new JSONArray(jsonString);
                Content = new String[Jarray.length()];
                for (int Index = 0; Index < Jarray.length(); Index++) {
                    JSONObject Jobj = Jarray.getJSONObject(Index);
                    suc = Jobj.getString(key);
                    Content[Index] = suc;
                }
            } else {
                Log.v("(Webservice)", "failed" + jsonString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("String (Webservice) is", key + "Value  :" + suc);
        return suc;
    }

    /**
     * Walks a key path, e.g. keys {"a","b"} on {"a":{"b":"x"}} give "x"; jsonString ends up
     * holding the final value. Returns null when the first key is missing.
     */
    public String getValue(String text, String[] keys) {
        jsonString = text;
        suc = null;
        for (int i = 0; i < keys.length; i++) {
            try {

                // Each level's result is tokenized again; getString returns nested objects or
                // arrays as JSON text, which lets the next key index into them.
                json = jsonString == null ? null : new JSONTokener(jsonString).nextValue();
                // A null from the previous level ends the walk early.
                if (json == null) {
                    return null;
                }
                if (json instanceof JSONObject) {
                    JSONObject Jobj = new JSONObject(jsonString);
                    suc = Jobj.getString(keys[i]);
                } else if (json instanceof JSONArray) {
                    JSONArray Jarray = new JSONArray(jsonString);
                    Content = new String[Jarray.length()];
                    for (int Index = 0; Index < Jarray.length(); Index++) {
                        JSONObject Jobj = Jarray.getJSONObject(Index);
                        suc = Jobj.getString(keys[i]);
                        Content[Index] = suc;
                    }
                } else {
                    Log.v("(Webservice)", "failed" + jsonString);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("String (Webservice) is", keys[i] + "Value  :" + suc);
            // The value just read becomes the input for the next key.
            jsonString = suc;
        }
        return suc;
    }

    /**
     * Same steps as getValue(String, String[]), including leaving the final value in jsonString.
     */
    public String getValue1(String text, String[] keys) {
        jsonString = text;
        suc = null;
        for (int i = 0; i < keys.length; i++) {
            try {

                json = jsonString == null ? null : new JSONTokener(jsonString).nextValue();
                if (json == null) {
                    return null;
                }
                if (json instanceof JSONObject) {
                    JSONObject Jobj = new JSONObject(jsonString);
                    suc = Jobj.getString(keys[i]);
                } else if (json instanceof JSONArray) {
                    JSONArray Jarray = new JSONArray(jsonString);
                    Content = new String[Jarray.length()];
                    for (int Index = 0; Index < Jarray.length(); Index++) {
                        JSONObject Jobj = Jarray.getJSONObject(Index);
                        suc = Jobj.getString(keys[i]);
                        Content[Index] = suc;
                    }
                } else {
                    Log.v("(Webservice)", "failed" + jsonString);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("String (Webservice) is", keys[i] + "Value  :" + suc);
            jsonString = suc;
        }
        return suc;
    }

    /**
     * Number of top-level keys in value, e.g. {"a":1,"b":2} gives 2, and 0 when value is not an
     * object; jsonString is replaced in either case.
     */
    public int getLength(String value) {
        int length = 0;
        jsonString = value;
        JSONObject job = null;
        try {
            job = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (job != null) {
            Log.v("object length is:", "" + job.length());
            length = job.length();
        }
        return length;

    }

    /**
     * Returns 0 when value is not an array. This also replaces jsonString, so later
     * getObjectFromArray and getObjectFromArr calls read this array.
     */
    public int getArrLength(String value) {
        // Starting from an empty array means a failed parse returns length 0.
        JSONArray jar = new JSONArray();
        // Assigned before parsing, so jsonString changes even when value is not an array.
        jsonString = value;
        try {
            jar = new JSONArray(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jar.length();
    }


    /**
     * Value of the first key of element i, returned as text; an element with no keys makes
     * iterate.next() throw NoSuchElementException.
     */
    public String getObjectFromArray(int i) throws JSONException {
        JSONArray jarr = new JSONArray(jsonString);
        JSONObject jobj = jarr.getJSONObject(i);
        iterate = jobj.keys();
        String key = iterate.next();
        return jobj.get(key).toString();
    }

    /**
     * Element i of the array in jsonString, serialized back to JSON text.
     */
    public String getObjectFromArr(int i) throws JSONException {
        JSONArray jarr = new JSONArray(jsonString);
        JSONObject jobj = jarr.getJSONObject(i);
        return jobj.toString();
    }

    /**
     * The loop advances the iterator i+1 times, so key ends on the (i+1)th key: i=1 on
     * {"a":1,"b":2} gives "2". If the object has fewer keys, key stays on the last one, so i=5
     * also gives "2".
     */
    public String getObjectfromObj(int i, String value) throws JSONException {
        JSONObject jobj = new JSONObject(value);
        iterate = jobj.keys();
        String key = null;
        int j = 0;
        while (j <= i) {
            if (iterate.hasNext()) {
                key = iterate.next();
            }
            j++;
        }
        return jobj.get(key).toString();
    }

    /**
     * Picks the key the same way getObjectfromObj does, but reads its value through getValue(key),
     * which parses jsonString rather than value.
     */
    public String getElementfromObj(int i, String value) throws JSONException {
        JSONObject jobj = new JSONObject(value);
        iterate = jobj.keys();
        String key = null;
        int j = 0;
        while (j <= i) {
            if (iterate.hasNext()) {
                key = iterate.next();

            }
            j++;
        }
        return getValue(key);
    }

    /**
     * Same key selection as getObjectfromObj(int, String), applied to jsonString.
     */
    public String getObjectfromObj(int i) throws JSONException {
        JSONObject jobj = new JSONObject(jsonString);
        iterate = jobj.keys();
        String key = null;
        int j = 0;
        while (j <= i) {
            if (iterate.hasNext()) {
                key = iterate.next();
            }
            j++;
        }
        return jobj.get(key).toString();
    }

    /**
     * Returns the first i+1 keys of value, or all of them if there are fewer, and i=-1 gives an
     * empty list. Only NullPointerException is caught here, so a JSONException from parsing
     * reaches the caller.
     */
    public List<String> getKeysfromObj(int i, String value) throws JSONException {
        List<String> ls = new ArrayList<String>();

        try {
            JSONObject jobj = new JSONObject(value);
            iterate = jobj.keys();
            int j = 0;
            while (j <= i) {
                if (iterate.hasNext()) {
                    String key = iterate.next();
                    ls.add(key);
                }
                j++;
            }
        } catch (NullPointerException e) {


        }

        return ls;
    }

}
