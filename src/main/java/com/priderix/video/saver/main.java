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
public com.priderix.video.saver.classdownloaded _downloaded = null;
/**
 * The last list kind shown, so a rename can refresh the same list.
 */
public int _kieuhienthi = 0;
public android.widget.ListView _lvfiles = null;
public android.widget.EditText _txtrename = null;
public android.widget.LinearLayout _layout = null;
public android.widget.EditText _txtlink = null;
public android.widget.Button _btnvideo = null;
public android.widget.Button _btnphoto = null;
public android.widget.Button _btntext = null;
public android.widget.Button _btnall = null;
public android.widget.Button _btnvideos = null;
public android.widget.Button _btnphotos = null;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
try { _activity_create();
 } 
       catch (Exception e) {
			// onCreate cannot throw checked exceptions, so they are wrapped.
			throw new RuntimeException(e);};
}
public String  _activity_create() throws Exception{
// classtaive and downloadtool read the network on this thread
android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build());
// The BA has to exist before loadHtSubs and before any view raises an event through _raise.
activityBA = new BA(this,this,null,"com.priderix.video.saver.main");
// Maps each "_name" method here to "name" in lower case, so the sub names given to _addbutton and
// _raise must match a method without its underscore.
activityBA.loadHtSubs(main.class);
_layout = new android.widget.LinearLayout(this);
_layout.setOrientation(android.widget.LinearLayout.VERTICAL);
setContentView(_layout);
_txtlink = new android.widget.EditText(this);
_txtlink.setHint("Post link");
_layout.addView(_txtlink);
// The third argument reaches the sub as chedo (0, 1, 2) or, for danhsach_click, as kieu.
_btnvideo = _addbutton("Video","taive_click",0);
_btnphoto = _addbutton("Photo","taive_click",1);
_btntext = _addbutton("Text","taive_click",2);
_btnall = _addbutton("All","danhsach_click",0);
_btnvideos = _addbutton("Videos","danhsach_click",1);
_btnphotos = _addbutton("Photos","danhsach_click",2);
_lvfiles = new android.widget.ListView(this);
_lvfiles.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
public boolean onItemLongClick(android.widget.AdapterView<?> parent,android.view.View v,int position,long id) {
_raise(v,"lvfiles_itemlongclick",position);
// Returning true consumes the long press, so no plain click follows it.
return true;
}});
_layout.addView(_lvfiles);
// _downloaded must exist before _danhsach_click(0) fills the first list.
_downloaded = new com.priderix.video.saver.classdownloaded();
_danhsach_click(0);
// init is created last, after every view it may show dialogs over.
_init = new com.priderix.video.saver.init();
_init._initialize(activityBA);
return "";
}
/**
 * Raises the view's event sub with its argument, as the views' listeners do.
 */
public void  _raise(Object _sender,String _sub,Object _arg) {
try { activityBA.raiseEvent2(_sender,false,_sub,true,_arg);
 } 
       catch (Exception e) {
			throw new RuntimeException(e);};
}
/**
 * Adds a button whose click raises the sub with the argument.
 */
public android.widget.Button  _addbutton(String _text,final String _sub,final int _arg) throws Exception{
android.widget.Button _b = new android.widget.Button(this);
_b.setText(_text);
_b.setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View v) {
_raise(v,_sub,_arg);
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
// A new classtaive is made only when the trimmed link differs from the last one; the same link
// reuses what was already read.
if (_taive == null || !_taive._url.equals(_link)) { 
_taive = new com.priderix.video.saver.classtaive();
_taive._initialize(activityBA,_link);
 };
// This one sub serves all three modes.
_taive._taivideo(_chedo);
return "";
}
/**
 * kieu: 0 = videos and photos, 1 = videos, 2 = photos. Each row shows a saved file's name, newest
 * first.
 */
public String  _danhsach_click(int _kieu) throws Exception{
java.util.ArrayList<String> _ten = new java.util.ArrayList<String>();
_kieuhienthi = _kieu;
// Re-initializing rebuilds _danhsachfiledatai for the kind, and the rows are built from it in the
// same order, so a row's position is its index there.
_downloaded._initialize(activityBA,_kieu);
for (int _i = 0;_i < _downloaded._danhsachfiledatai.getSize();_i++) {
_ten.add(BA.ObjectToString(((java.util.Map) _downloaded._danhsachfiledatai.Get(_i)).get("ten")));
 }
_lvfiles.setAdapter(new android.widget.ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,_ten));
return "";
}
/**
 * Asks for the file's new name, without its extension.
 */
public String  _lvfiles_itemlongclick(int _position) throws Exception{
final String _ten = BA.ObjectToString(((java.util.Map) _downloaded._danhsachfiledatai.Get(_position)).get("ten"));
_txtrename = new android.widget.EditText(this);
// The box holds the name without its extension: "Cover.JPG" shows "Cover".
_txtrename.setText(_downloaded._getbasename(_ten));
new android.app.AlertDialog.Builder(this).setTitle("Rename").setView(_txtrename).setNegativeButton("Cancel",null).setPositiveButton("OK",new android.content.DialogInterface.OnClickListener() {
public void onClick(android.content.DialogInterface d,int w) {
// The name is captured when the dialog opens, so OK renames the row that was pressed.
_raise(d,"doiten",_ten);
}}).show();
return "";
}
public String  _doiten(String _ten) throws Exception{
String _thumuc = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_duongdanluu;
// The typed name gets the old extension back, so "beach" for "Cover.JPG" gives "beach.JPG". The
// typed text is not checked; a "/" in it points into a subfolder and the rename can fail.
if (_downloaded._renamefile(_thumuc+"/"+_ten,_thumuc+"/"+_txtrename.getText().toString()+"."+_downloaded._getfileext(_ten))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Rename failed"),anywheresoftware.b4a.keywords.Common.True);
 };
// The list is rebuilt in the same kind whether or not the rename worked.
_danhsach_click(_kieuhienthi);
return "";
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
// These ids 1 to 5 are the values _menu_click compares.
menu.add(android.view.Menu.NONE,1,android.view.Menu.NONE,"Rate");
menu.add(android.view.Menu.NONE,2,android.view.Menu.NONE,"More apps");
menu.add(android.view.Menu.NONE,3,android.view.Menu.NONE,"Notice");
menu.add(android.view.Menu.NONE,4,android.view.Menu.NONE,"New app");
menu.add(android.view.Menu.NONE,5,android.view.Menu.NONE,"Exit");
return true;
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
_raise(item,"menu_click",item.getItemId());
return true;
}
public String  _menu_click(int _id) throws Exception{
if (_id==1) _init._danhgia();
if (_id==2) _init._moreapp();
if (_id==3) _init._hienthongbao();
if (_id==4) _init._caiapp();
if (_id==5) _init._thoatvahienthongbaokhongrate();
return "";
}
/**
 * The back key asks the user to rate the app before it ends.
 */
@Override
public boolean onKeyDown(int keyCode,android.view.KeyEvent event) {
// Only the back key is taken over; other keys keep their default handling.
if (keyCode!=android.view.KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode,event);
try { _init._thoatvahienthongbaocorate();
 } 
       catch (Exception e) {
			throw new RuntimeException(e);};
// Returning true stops the default back handling, so the init sub alone decides whether the app
// ends.
return true;
}
}
