// Stand-in for B4A's HttpUtils2 HttpJob class: downloads a link on a thread, then raises JobDone
// to its target on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class httpjob {
    public BA ba;
    public String _jobname = "";
    public boolean _success;
    public Object _target;
    private byte[] data;

    public String _initialize(BA _ba, String _name, Object _target) {
        ba = _ba;
        _jobname = _name;
        this._target = _target;
        return "";
    }

    public String _download(final String _link) {
        new Thread(new Runnable() {
            public void run() {
                try (java.io.InputStream in = new java.net.URL(_link).openStream()) {
                    data = in.readAllBytes();
                    _success = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        try {
                            ((BA.SubDelegator) _target).callSub("JobDone", httpjob.this, new Object[] {httpjob.this});
                        } catch (Exception e) {
                            ba.setLastException(e);
                        }
                    }
                });
            }
        }).start();
        return "";
    }

    public String _getstring() {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    public String _release() {
        // Only drops the bytes held in memory, whereas the library's HttpJob deletes the temporary
        // file in which it keeps the response.
        data = null;
        return "";
    }
}
