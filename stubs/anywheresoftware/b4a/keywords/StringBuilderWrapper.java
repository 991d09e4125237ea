// Stand-in for B4A's runtime class StringBuilderWrapper, on java.lang.StringBuilder.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper extends anywheresoftware.b4a.AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public StringBuilderWrapper Append(String text) {
        getObject().append(text);
        return this;
    }

    public String ToString() {
        return getObject().toString();
    }
}
