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
public com.priderix.video.saver.classtaive _taive = null;
public android.widget.LinearLayout _layout = null;
public android.widget.EditText _txtlink = null;
public android.widget.Button _btnvideo = null;
public android.widget.Button _btnphoto = null;
public android.widget.Button _btntext = null;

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
activityBA.loadHtSubs(main.class);
_layout = new android.widget.LinearLayout(this);
_layout.setOrientation(android.widget.LinearLayout.VERTICAL);
setContentView(_layout);
_txtlink = new android.widget.EditText(this);
_txtlink.setHint("Post link");
_layout.addView(_txtlink);
_btnvideo = _addbutton("Video","taive_click",0);
_btnphoto = _addbutton("Photo","taive_click",1);
_btntext = _addbutton("Text","taive_click",2);
_init = new com.priderix.video.saver.init();
_init._initialize(activityBA);
return "";
}
/**
 * Adds a button whose click raises the sub with the argument.
 */
public android.widget.Button  _addbutton(String _text,final String _sub,final int _arg) throws Exception{
android.widget.Button _b = new android.widget.Button(this);
_b.setText(_text);
_b.setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View v) {
try { activityBA.raiseEvent2(v,false,_sub,true,_arg);
 } 
       catch (Exception e) {
			throw new RuntimeException(e);};
}});
_layout.addView(_b);
return _b;
}
/**
 * chedo: 0 = save the video, 1 = save the cover photo, 2 = copy the title. One classtaive is kept
 * per link, so a second mode on the same link uses what the first read.
 */
public String  _taive_click(int _chedo) throws Exception{
String _link = _txtlink.getText().toString().trim();
if (_taive == null || !_taive._url.equals(_link)) { 
_taive = new com.priderix.video.saver.classtaive();
_taive._initialize(activityBA,_link);
 };
_taive._taivideo(_chedo);
return "";
}
}
