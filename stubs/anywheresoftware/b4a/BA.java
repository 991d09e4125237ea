// Stand-in for B4A's runtime class BA (anywheresoftware.b4a.BA): the context, the sub table and
// the event dispatch of a module, with only the members that the app's files call.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static String packageName;
    public static android.content.Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public final android.content.Context context;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public BA activityBA = this;
    public Exception lastException;

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that can wait: resume runs it from its state until it returns or waits. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public ResumableSub waiter;
        public BA waiterBA;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(android.content.Context context, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = context;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        applicationContext = context.getApplicationContext();
        packageName = context.getPackageName();
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this(parent.context, eventsTarget, htSubs, className);
        activityBA = parent.activityBA;
    }

    /** Maps each sub "_name" of the class to "name" in lower case. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // This stub always returns false, while B4A's own check is true when the app runs in its
        // rapid debug shell mode.
        return false;
    }

    /** Asks the target's callSub first, then the sub table. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) throws Exception {
        // This stub never reads allowDuringPause. B4A's own BA drops the event when that flag is
        // false and the activity is paused.
        if (eventsTarget instanceof SubDelegator) {
            Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
            if (r != SubDelegator.SubNotFound)
                return r;
        }
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase());
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        senderHolder.set(sender);
        return m.invoke(eventsTarget, params);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public void setLastException(Exception e) {
        lastException = e;
        android.util.Log.e("B4A", className, e);
    }

    /** Lists the object's public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean clsName) {
        StringBuilder sb = new StringBuilder(clsName ? o.getClass().getSimpleName() : "").append("[");
        String sep = "";
        try {
            for (java.lang.reflect.Field f : o.getClass().getFields()) {
                sb.append(sep).append(f.getName()).append("=").append(f.get(o));
                sep = ", ";
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sb.append("]").toString();
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }
}
