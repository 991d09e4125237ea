/*
 * Gets the media links and title of one video page and acts on them by downloading the video,
 * downloading its cover photo or copying its title to the clipboard. _initialize stores the page
 * address and clears the cached results. _taivideo then uses a cached field when it is not empty;
 * otherwise it waits on _tailainao, which fetches the page, pulls out the JSON assigned to
 * window.__data__ and fills the cached fields. Both async methods are state machines that resume
 * through their state field, and a failure in either is steered to a fixed error path instead of
 * escaping. Downloads and clipboard copies are handed to downloadtool.
 */
package com.priderix.video.saver;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class classtaive extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method lookup table is built once and shared by all instances of this class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.priderix.video.saver.classtaive");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals method is called by reflection; otherwise it is raised by name
        // as the class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", classtaive.class).invoke(this, new Object[] {null});
        }
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public anywheresoftware.b4a.keywords.Common __c = null;
public String _duongdanvideo = "";
public String _duongdananh = "";
public String _noidungcopy = "";
public String _idvideo = "";
public String _url = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.priderix.video.saver.main _main = null;
public com.priderix.video.saver.downloadservice_moi _downloadservice_moi = null;
public com.priderix.video.saver.httputils2service_moi _httputils2service_moi = null;
public com.priderix.video.saver.statemanager _statemanager = null;
public com.priderix.video.saver.starter _starter = null;
public com.priderix.video.saver.downloadtool _downloadtool = null;
public String  _class_globals() throws Exception{
_duongdanvideo = "";
_duongdananh = "";
_noidungcopy = "";
_idvideo = "";
_url = "";
return "";
}
public String  _copytextvaoclipboar(String _noidung) throws Exception{
// Delegates to downloadtool, passing the activity context of this instance.
_downloadtool._copytextvaoclipboar(getActivityBA(),_noidung);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _urlin) throws Exception{
innerInitialize(_ba);
_duongdanvideo = "";
_duongdananh = "";
_noidungcopy = "";
_idvideo = "";
// Clearing the four result fields makes the next action fetch the page again instead of reusing
// results from an earlier address.
_url = _urlin;
return "";
}
// Returns the text between truocgiua and the next saugiua, or "" when it can't be found
public String  _laychuoigiua2123(String _noidung,String _truocgiua,String _saugiua) throws Exception{
String _uu = "";
// The start is the first match of truocgiua and the end is the first saugiua at or after it;
// replace then strips the leading marker and any other copies inside. Example: "a X=1;E b" with
// "X=" and ";E" gives substring(2, 5) = "X=1", then "1". If either marker is missing, an index is
// -1, substring throws, and the catch returns "".
try { _uu = _noidung.substring(_noidung.indexOf(_truocgiua),_noidung.indexOf(_saugiua,_noidung.indexOf(_truocgiua))).replace(_truocgiua,"");
 } 
       catch (Exception e5) {
			ba.setLastException(e5);_uu = "";};
if (true) return _uu;
return "";
}
public Common.ResumableSubWrapper  _tailainao() throws Exception{
// The runner starts at once and goes until it returns; the wrapper lets callers Wait For its
// completion and receive its result map.
ResumableSub_tailainao rsub = new ResumableSub_tailainao(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Loads the page, reads the embedded window.__data__ JSON and returns video, photo, title and id
public static class ResumableSub_tailainao extends BA.ResumableSub {
public ResumableSub_tailainao(com.priderix.video.saver.classtaive parent) {
this.parent = parent;
}
com.priderix.video.saver.classtaive parent;
uk.co.gingerscrack.jSoup.jSoup _js = null;
String _noidungtrave = "";
String _dauvaojson = "";
anywheresoftware.b4a.objects.collections.JSONParser _xljs = null;
anywheresoftware.b4a.objects.collections.Map _maplay = null;
anywheresoftware.b4a.objects.collections.List _listcdnanh = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _anhlay = null;
anywheresoftware.b4a.objects.collections.Map _maptrave = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        // Each case is one step: setting state and breaking loops back to this switch, while a
        // return pauses or ends the runner.
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// catchState 5 builds the error result
this.state = 6;
// From here on, an exception is routed to state 5 by the catch at the bottom instead of being
// rethrown.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_js = new uk.co.gingerscrack.jSoup.jSoup();
_noidungtrave = "";
// The page is fetched with a fixed mobile browser user agent and a referrer; the remaining
// arguments are passed to connectXtra as they stand.
_noidungtrave = _js.connectXtra(parent._url,"Mozilla/5.0 (Linux; Android 4.4.2; Nexus 4 Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.114 Mobile Safari/537.36",(int) (100000),"","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (1024),"https://www.kwai.com");
// These two log lines only report whether both markers occur in the fetched page.
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_noidungtrave.contains("window.__data__ = ")));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_noidungtrave.contains(";</script>")));
_dauvaojson = "";
// Gives "" when either marker is missing; any exception from the parsing and lookups that follow
// is caught and sent to state 5.
_dauvaojson = parent._laychuoigiua2123(_noidungtrave,"window.__data__ = ",";</script>");
_xljs = new anywheresoftware.b4a.objects.collections.JSONParser();
_xljs.Initialize(_dauvaojson);
_maplay = new anywheresoftware.b4a.objects.collections.Map();
_maplay.Initialize();
_maplay = _xljs.NextObject();
_listcdnanh = new anywheresoftware.b4a.objects.collections.List();
_listcdnanh.Initialize();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// The cover link is read from photo.coverUrls[0].url, so an empty coverUrls list makes Get(0)
// throw and ends in the error map.
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_maplay.Get((Object)("photo"))));
_listcdnanh.setObject((java.util.List)(_map1.Get((Object)("coverUrls"))));
_anhlay = new anywheresoftware.b4a.objects.collections.Map();
_anhlay.Initialize();
_anhlay.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listcdnanh.Get((int) (0))));
// The results are also cached on the parent, so later _taivideo calls in other modes skip the
// fetch.
parent._duongdananh = BA.ObjectToString(_anhlay.Get((Object)("url")));
parent._duongdanvideo = BA.ObjectToString(_maplay.Get((Object)("mp4Url")));
parent._noidungcopy = BA.ObjectToString(_maplay.Get((Object)("title")));
parent._idvideo = BA.ObjectToString(_maplay.Get((Object)("photoId")));
_maptrave = new anywheresoftware.b4a.objects.collections.Map();
_maptrave.Initialize();
_maptrave.Put((Object)("duongdanvideo"),(Object)(parent._duongdanvideo));
_maptrave.Put((Object)("duongdananh"),(Object)(parent._duongdananh));
_maptrave.Put((Object)("noidungcopy"),(Object)(parent._noidungcopy));
_maptrave.Put((Object)("idvideo"),(Object)(parent._idvideo));
if (true) {
    state = -1;
this.catchState = 0;
// On success the map is returned at once with catchState reset, so states 5 and 6 do not run.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_maptrave);return;}
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Every key gets the marker "ERROR", which _taivideo tests for before using a value.
_maptrave = new anywheresoftware.b4a.objects.collections.Map();
_maptrave.Initialize();
_maptrave.Put((Object)("duongdanvideo"),(Object)("ERROR"));
_maptrave.Put((Object)("duongdananh"),(Object)("ERROR"));
_maptrave.Put((Object)("noidungcopy"),(Object)("ERROR"));
_maptrave.Put((Object)("idvideo"),(Object)("ERROR"));
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_maptrave);return;

case 6:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
}
catch (Exception e0) {
// With no handler state set the exception propagates; otherwise the runner jumps to the handler
// state and records the exception.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
    ba.setLastException(e0);}
}
        }
    
}
}
public void  _taivideo(int _chedoxuat) throws Exception{
// Starts the runner without giving the caller anything to wait on; the caller continues once the
// runner first pauses or ends.
new ResumableSub_taivideo(this,_chedoxuat).resume(ba, null);
}
// chedoxuat: 0 = download the video, 1 = download the cover photo, 2 = copy the title text
public static class ResumableSub_taivideo extends BA.ResumableSub {
public ResumableSub_taivideo(com.priderix.video.saver.classtaive parent,int _chedoxuat) {
this.parent = parent;
this._chedoxuat = _chedoxuat;
}
com.priderix.video.saver.classtaive parent;
int _chedoxuat;
anywheresoftware.b4a.objects.collections.Map _ketquatrave = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// catchState 51 shows the generic download error
this.state = 52;
// Any exception in the mode steps below ends in state 51, which shows a single generic error
// toast.
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
if (true) break;

case 4:
this.state = 19;
// The three mode checks run one after another, and each is skipped unless it matches, so a value
// other than 0, 1 or 2 does nothing.
if (_chedoxuat==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// A non-empty cached link is used directly, with no new page fetch.
if (parent._duongdanvideo.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 18;
anywheresoftware.b4a.keywords.Common.Log("Tai video voi duong dan la "+parent._duongdanvideo);
parent._downloadtool._taivideo(parent.getActivityBA(),parent._duongdanvideo,parent._idvideo,"mp4");
if (true) break;

case 11:
// Link not known yet: fetch the page first
this.state = 12;
// Pauses this runner until _tailainao completes; it resumes in state 53 with the result map in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._tailainao().getObject());
this.state = 53;
return;
case 53:
this.state = 12;
_ketquatrave = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
if (true) break;

case 12:
this.state = 17;
// Compares against the "ERROR" marker that the failure path of _tailainao puts in every key.
if (_ketquatrave.Get((Object)("duongdanvideo")).equals((Object)("ERROR"))) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error to get link video. May be network error! Please try again!!"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.Log("Tai video voi duong dan la "+BA.ObjectToString(_ketquatrave.Get((Object)("duongdanvideo"))));
// Passes the id cached on the parent, which the successful fetch has just set.
parent._downloadtool._taivideo(parent.getActivityBA(),BA.ObjectToString(_ketquatrave.Get((Object)("duongdanvideo"))),parent._idvideo,"mp4");
if (true) break;

case 17:
this.state = 18;
;
if (true) break;

case 18:
this.state = 19;
;
if (true) break;

case 19:
this.state = 34;
if (_chedoxuat==1) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 33;
if (parent._duongdananh.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 33;
anywheresoftware.b4a.keywords.Common.Log("Tai anh voi duong dan la "+parent._duongdananh);
// Uses the same downloader as for video, with the extension "jpg" instead of "mp4".
parent._downloadtool._taivideo(parent.getActivityBA(),parent._duongdananh,parent._idvideo,"jpg");
if (true) break;

case 26:
this.state = 27;
// Same wait as for video, but resuming in state 54 so the photo branch continues.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._tailainao().getObject());
this.state = 54;
return;
case 54:
this.state = 27;
_ketquatrave = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
if (true) break;

case 27:
this.state = 32;
if (_ketquatrave.Get((Object)("duongdananh")).equals((Object)("ERROR"))) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error to get link photo poster. May be network error! Please try again!!"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.Log("Tai anh voi duong dan la "+BA.ObjectToString(_ketquatrave.Get((Object)("duongdananh"))));
parent._downloadtool._taivideo(parent.getActivityBA(),BA.ObjectToString(_ketquatrave.Get((Object)("duongdananh"))),parent._idvideo,"jpg");
if (true) break;

case 32:
this.state = 33;
;
if (true) break;

case 33:
this.state = 34;
;
if (true) break;

case 34:
this.state = 49;
if (_chedoxuat==2) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 48;
// A non-empty cached title is copied directly, without refetching the page.
if (parent._noidungcopy.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 48;
anywheresoftware.b4a.keywords.Common.Log("Copy text voi noi dung la "+parent._noidungcopy);
parent._copytextvaoclipboar(parent._noidungcopy);
if (true) break;

case 41:
this.state = 42;
// Same wait again, resuming in state 55 for the text branch.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._tailainao().getObject());
this.state = 55;
return;
case 55:
this.state = 42;
_ketquatrave = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
if (true) break;

case 42:
this.state = 47;
if (_ketquatrave.Get((Object)("noidungcopy")).equals((Object)("ERROR"))) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error to get text content of video. May be network error! Please try again!!"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.Log("Copy text voi noi dung la "+BA.ObjectToString(_ketquatrave.Get((Object)("noidungcopy"))));
parent._copytextvaoclipboar(BA.ObjectToString(_ketquatrave.Get((Object)("noidungcopy"))));
if (true) break;

case 47:
this.state = 48;
;
if (true) break;

case 48:
this.state = 49;
;
if (true) break;

case 49:
this.state = 52;
;
if (true) break;

case 51:
this.state = 52;
this.catchState = 0;
// Reached only through the catch below; catchState is cleared first, so an exception while showing
// the toast would propagate.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Have error when download, please check and try again!!"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 52:
// End state; any further resume returns at once through case -1.
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
}
catch (Exception e0) {
if (catchState == 0)
    throw e0;
else {
    state = catchState;
    ba.setLastException(e0);}
}
        }
    
}
}
public void  _complete(anywheresoftware.b4a.objects.collections.Map _maplaytrave) throws Exception{
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
