// Stand-in for B4A's JSONParser (anywheresoftware.b4a.objects.collections.JSONParser), on
// Android's org.json: objects come as Map.MyMap, arrays as java.util.List.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject((Map.MyMap) convert(new JSONObject(text)));
        return m;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            Map.MyMap m = new Map.MyMap();
            for (java.util.Iterator<String> keys = ((JSONObject) o).keys(); keys.hasNext(); ) {
                String k = keys.next();
                m.put(k, convert(((JSONObject) o).get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            java.util.List<Object> l = new java.util.ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) o).length(); i++)
                l.add(convert(((JSONArray) o).get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }
}
