// Stand-in for B4A's List (anywheresoftware.b4a.objects.collections.List), on java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Comparator;

public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public int getSize() {
        return getObject().size();
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void Clear() {
        getObject().clear();
    }

    /** Sorts the items, which are all of one type, on the named public field. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(final String fieldName, boolean ascending) {
        Comparator<Object> c = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                try {
                    java.lang.reflect.Field f = a.getClass().getField(fieldName);
                    return ((Comparable) f.get(a)).compareTo(f.get(b));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        getObject().sort(ascending ? c : c.reversed());
    }
}
