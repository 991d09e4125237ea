package com.priderix.video.saver;

import anywheresoftware.b4a.BA;

/**
 * The start: the launcher activity. It builds the BA that the classes run in and creates init,
 * which loads the remote config.
 */
public class main extends android.app.Activity {
// The save folder's name under the external storage root
public static String _duongdanluu = "VideoSaver";
public BA activityBA = null;
public com.priderix.video.saver.init _init = null;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
try { _activity_create();
 } 
       catch (Exception e) {
			throw new RuntimeException(e);};
}
public String  _activity_create() throws Exception{
// classtaive and downloadtool read the network on this thread
android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build());
activityBA = new BA(this,this,null,"com.priderix.video.saver.main");
_init = new com.priderix.video.saver.init();
_init._initialize(activityBA);
return "";
}
}
