package com.priderix.video.saver;

import anywheresoftware.b4a.BA;

/**
 * Code module: saves a link's bytes in the save folder, and copies text to the clipboard. Its subs
 * are static, since the other modules reach them through the null field _downloadtool.
 */
public class downloadtool {
public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Saves the link as "<id>.<ext>" in the folder _main._duongdanluu under the external root, making
 * the folder when it is missing.
 */
public static String  _taivideo(BA _ba,String _link,String _id,String _ext) throws Exception{
java.io.File _thumuc = null;
java.io.File _file = null;
// The folder sits under the external root, so the tests find saved files at
// getExternalStorageDirectory()/VideoSaver.
_thumuc = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._duongdanluu);
// The folder is made only here, just before a save, so a failed page read leaves no folder behind.
_thumuc.mkdirs();
_file = new java.io.File(_thumuc,_id+"."+_ext);
java.io.InputStream _in = new java.net.URL(_link).openStream();
// A second save of the same id and extension overwrites the earlier file instead of failing.
try { java.nio.file.Files.copy(_in,_file.toPath(),java.nio.file.StandardCopyOption.REPLACE_EXISTING);
 } 
       finally {
			// The stream is closed even when the copy throws.
			_in.close();};
__c.ToastMessageShow(BA.ObjectToCharSequence("Saved "+_file.getName()),__c.False);
return "";
}
public static String  _copytextvaoclipboar(BA _ba,String _noidung) throws Exception{
android.content.ClipboardManager _cb = null;
_cb = (android.content.ClipboardManager) _ba.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
// The clip has an empty label; only the text matters.
_cb.setPrimaryClip(android.content.ClipData.newPlainText("",_noidung));
__c.ToastMessageShow(BA.ObjectToCharSequence("Copied to clipboard"),__c.False);
return "";
}
}
