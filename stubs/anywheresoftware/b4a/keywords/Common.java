// Stand-in for B4A's runtime class Common (anywheresoftware.b4a.keywords.Common), the keywords of
// the language. Every member is static, since the modules reach it through the null field __c.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final Regex Regex = new Regex();
    public static final Application Application = new Application();
    public static final DialogResponse DialogResponse = new DialogResponse();
    private static ProgressDialog progressDialog;

    public static class Application {
        public static String getPackageName() {
            return BA.packageName;
        }
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class File {
        public static String getDirRootExternal() {
            return android.os.Environment.getExternalStorageDirectory().toString();
        }

        public static anywheresoftware.b4a.objects.collections.List ListFiles(String dir) throws java.io.IOException {
            String[] names = new java.io.File(dir).list();
            if (names == null)
                throw new java.io.FileNotFoundException(dir + " is not a folder.");
            anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
            l.Initialize();
            for (String n : names)
                l.Add(n);
            return l;
        }

        public static long LastModified(String dir, String fileName) {
            return new java.io.File(dir, fileName).lastModified();
        }
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] data) {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        for (int i = 0; i < data.length; i += 2)
            m.Put(data[i], data[i + 1]);
        return m;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static char Chr(int unicodeValue) {
        return (char) unicodeValue;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.context, "", text);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    /** Ends the app's process. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Shows a modal dialog and returns the DialogResponse of the button pressed. Cancel is the
     * middle button; an empty text shows no button. The calling thread's queue is run meanwhile.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              android.graphics.Bitmap icon, BA ba) throws Exception {
        final int[] pressed = {0};
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                pressed[0] = which;
            }
        };
        // This stub never uses the icon argument, so no icon is drawn, unlike B4A, which draws it
        // near the title.
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(false);
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        b.show();
        java.lang.reflect.Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (pressed[0] == 0) {
            Message msg = (Message) next.invoke(Looper.myQueue());
            msg.getTarget().dispatchMessage(msg);
        }
        return pressed[0];
    }

    /** The value reaches the waiting sub later, through the main thread's queue. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (rs.waiter == null)
                    return;
                try {
                    rs.waiter.resume(rs.waiterBA, new Object[] {value});
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** Makes rs wait for the resumable sub sender to return. */
    public static void WaitFor(String sub, BA ba, BA.ResumableSub rs, Object sender) {
        ((BA.ResumableSub) sender).waiter = rs;
        ((BA.ResumableSub) sender).waiterBA = ba;
    }
}
