/*
 * Lists the files of the app's save folder under external storage, newest first, and turns them
 * into a list of small maps for display, filtered by a display mode. _initialize must run first:
 * it binds the runtime context, which creates the list through _class_globals, then clears and
 * refills that list through _travedanhsachdatai. That method relies on _listfilesbydate for the
 * sorted names and on _getfileext for the filter. The shared list _danhsachfiledatai is the state
 * callers read afterwards, and each refill clears it first.
 */
package com.priderix.video.saver;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

public class classdownloaded extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method lookup table built for the first instance is reused by every later
     * instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA ba) throws Exception {
        // The context is created only once per instance; a second call skips this block and only
        // reruns the globals setup below.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.priderix.video.saver.classdownloaded");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals method is looked up and called by reflection; otherwise it is
        // raised by name as the class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", classdownloaded.class).invoke(this, new Object[] {null});
        }
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 
/**
 * Pairs a file name with its last-modified time so that a list of these records can be sorted on
 * the Time field.
 */
public static class _fileandtime {
public boolean IsInitialized;
public String Name;
public long Time;
public void Initialize() {
this.IsInitialized = true;
Name = "";
Time = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _danhsachfiledatai = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.priderix.video.saver.main _main = null;
public com.priderix.video.saver.downloadservice_moi _downloadservice_moi = null;
public com.priderix.video.saver.httputils2service_moi _httputils2service_moi = null;
public com.priderix.video.saver.statemanager _statemanager = null;
public com.priderix.video.saver.starter _starter = null;
public com.priderix.video.saver.downloadtool _downloadtool = null;
public String  _class_globals() throws Exception{
_danhsachfiledatai = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _getbasename(String _path) throws Exception{
String _filename = "";
_filename = "";
_filename = _getfilename(_path);
// Cuts at the last dot of the bare file name, so "dir/clip.v2.mp4" gives "clip.v2". For a name
// without a dot, lastIndexOf returns -1 and substring(0, -1) throws.
if (true) return _filename.substring((int) (0),_filename.lastIndexOf("."));
return "";
}
public String  _getfileext(String _path) throws Exception{
// Takes everything after the last dot, so "a/b.MP4" gives "MP4". With no dot, lastIndexOf is -1,
// the start becomes 0 and the whole path is returned.
if (true) return _path.substring((int) (_path.lastIndexOf(".")+1));
return "";
}
public String  _getfilename(String _path) throws Exception{
// Takes everything after the last slash, so "dir/sub/x.jpg" gives "x.jpg", and a path with no
// slash comes back unchanged.
if (true) return _path.substring((int) (_path.lastIndexOf("/")+1));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _kieuhienthi) throws Exception{
// Must come before the list Initialize below, because _class_globals, run from here, is what
// creates the list object.
innerInitialize(_ba);
_danhsachfiledatai.Initialize();
_travedanhsachdatai(_kieuhienthi);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _listfilesbydate(String _dir) throws Exception{
anywheresoftware.b4a.objects.collections.List _sorted_files = null;
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.objects.collections.List _final = null;
int _ii = 0;
com.priderix.video.saver.classdownloaded._fileandtime _f = null;
anywheresoftware.b4a.keywords.Common.Log("bat dau");
_sorted_files = new anywheresoftware.b4a.objects.collections.List();
// ListFiles yields bare names rather than full paths, which is why LastModified below is given the
// folder and the name separately.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir);
_final = new anywheresoftware.b4a.objects.collections.List();
_final.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_files.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit6 ;_ii = _ii + step6 ) {
_f = new com.priderix.video.saver.classdownloaded._fileandtime();
_f.Name /*String*/  = BA.ObjectToString(_files.Get(_ii));
// Name and Time are set directly; the record's Initialize is not called here, so IsInitialized
// stays false.
_f.Time /*long*/  = anywheresoftware.b4a.keywords.Common.File.LastModified(_dir,_f.Name /*String*/ );
_final.Add((Object)(_f));
 }
};
// Newest files first
_final.SortType("Time",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("bat dau2");
if (true) return _final;
return null;
}
public boolean  _renamefile(String _name,String _new_name) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _stdout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _stderr = null;
_stdout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_stderr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_stdout.Initialize();
_stderr.Initialize();
// Renames through the shell's mv command; exit code 0 means success
if (Phone.Shell("mv",new String[] {_name,_new_name},_stdout.getObject(),_stderr.getObject())==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public String  _travedanhsachdatai(int _kieuhienthi) throws Exception{
anywheresoftware.b4a.objects.collections.List _listfile = null;
anywheresoftware.b4a.objects.collections.List _files = null;
int _count = 0;
int _ii = 0;
com.priderix.video.saver.classdownloaded._fileandtime _f = null;
anywheresoftware.b4a.objects.collections.Map _mapadd = null;
// The dialog is shown before the try block and hidden after the catch, so it also closes when
// listing fails; the exception is only recorded as the last exception.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(getActivityBA(),BA.ObjectToCharSequence("Loading...."));
try { _listfile = new anywheresoftware.b4a.objects.collections.List();
_listfile.Initialize();
// The folder is the external storage root joined with the relative path held in main._duongdanluu.
_files = _listfilesbydate(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_main._duongdanluu /*String*/ );
_danhsachfiledatai.Clear();
_count = 0;
// Numbering starts at 1 and rises only for files that pass the filter, so "tt" is a 1-based
// position among the listed files.
_count = (int) (1);
// kieuhienthi: 0 = videos and photos, 1 = videos only, 2 = photos only
{
final int step9 = 1;
final int limit9 = (int) (_files.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit9 ;_ii = _ii + step9 ) {
_f = new com.priderix.video.saver.classdownloaded._fileandtime();
_f = (com.priderix.video.saver.classdownloaded._fileandtime)(_files.Get(_ii));
if (_kieuhienthi==0) { 
if (_getfileext(_f.Name /*String*/ ).toLowerCase().equals("mp4") || _getfileext(_f.Name /*String*/ ).toLowerCase().equals("jpg")) { 
_mapadd = new anywheresoftware.b4a.objects.collections.Map();
_mapadd.Initialize();
_mapadd.Put((Object)("tt"),(Object)(_count));
_mapadd.Put((Object)("loai"),(Object)(_getfileext(_f.Name /*String*/ ).toLowerCase()));
_mapadd.Put((Object)("ten"),(Object)(_f.Name /*String*/ ));
_danhsachfiledatai.Add((Object)(_mapadd.getObject()));
_count = (int) (_count+1);
 };
 };
if (_kieuhienthi==1) { 
if (_getfileext(_f.Name /*String*/ ).toLowerCase().equals("mp4")) { 
_mapadd = new anywheresoftware.b4a.objects.collections.Map();
_mapadd.Initialize();
_mapadd.Put((Object)("tt"),(Object)(_count));
// Modes 1 and 2 store a fixed type string, which equals the lower-cased extension that just
// matched.
_mapadd.Put((Object)("loai"),(Object)("mp4"));
_mapadd.Put((Object)("ten"),(Object)(_f.Name /*String*/ ));
_danhsachfiledatai.Add((Object)(_mapadd.getObject()));
_count = (int) (_count+1);
 };
 };
if (_kieuhienthi==2) { 
if (_getfileext(_f.Name /*String*/ ).toLowerCase().equals("jpg")) { 
_mapadd = new anywheresoftware.b4a.objects.collections.Map();
_mapadd.Initialize();
_mapadd.Put((Object)("tt"),(Object)(_count));
_mapadd.Put((Object)("loai"),(Object)("jpg"));
_mapadd.Put((Object)("ten"),(Object)(_f.Name /*String*/ ));
_danhsachfiledatai.Add((Object)(_mapadd.getObject()));
_count = (int) (_count+1);
 };
 };
 }
};
 } 
       catch (Exception e101) {
			ba.setLastException(e101);};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name here; after recording the sender the call always answers
// SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
