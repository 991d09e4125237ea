// Stand-in for B4A's Intent type (anywheresoftware.b4a.objects.IntentWrapper), on android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(new Intent(action, Uri.parse(uri)));
    }
}
