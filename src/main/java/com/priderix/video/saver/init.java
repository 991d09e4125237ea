/*
 * Holds a helper class that, once initialized, downloads a remote text file and stores three of
 * its lines as a link, a flag and a second link. Other methods read those fields to open view
 * intents, show an exit dialog, or leave the app. _initialize must run first: it builds the BA
 * through innerInitialize, resets the fields via class_globals, and starts the download. The link
 * fields stay empty until _jobdone handles the "laylinkquangba" job. Helpers for HTML entity
 * decoding, text between two markers and loading the app icon are independent of that state.
 */
package com.priderix.video.saver;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class init extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it through loadHtSubs,
     * and later instances pass the filled map to their new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, so a second call reuses it and only reruns
        // class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.priderix.video.saver.init");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // When the shell-mode check is true, class_globals is called by reflection; otherwise it
        // is raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.priderix.video.saver.init.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String  _inter = "";
public String  _ban = "";
public String  _chuoiquangba = "";
public boolean _qc = false;
public String  _appmoi = "";
public httputils2service _httputils2service = null;
public com.priderix.video.saver.main _main = null;
public com.priderix.video.saver.downloadservice_moi _downloadservice_moi = null;
public com.priderix.video.saver.httputils2service_moi _httputils2service_moi = null;
public com.priderix.video.saver.statemanager _statemanager = null;
public com.priderix.video.saver.starter _starter = null;
public com.priderix.video.saver.downloadtool _downloadtool = null;
public String  _caiapp() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_appmoi);
__c.Log(_appmoi);
__c.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
public String  _class_globals() throws Exception{
_inter = "";
_ban = "";
_chuoiquangba = "";
_qc = false;
_appmoi = "";
return "";
}
public String  _danhgia() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens this app's store page
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+__c.Application.getPackageName());
__c.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
/**
 * Opens the same _chuoiquangba link as _moreapp and the "More apps" button.
 */
public String  _hienthongbao() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_chuoiquangba);
__c.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
/**
 * Decodes only &quot; &lt; &gt; &amp; and decimal &#N; entities. For example, "a&lt;b&#65;"
 * becomes "a<bA", while "&nbsp;" is not matched and stays as it is.
 */
public String  _htmldecoder(String _html) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _escape_seq = null;
int _i = 0;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_escape_seq = new anywheresoftware.b4a.objects.collections.Map();
_escape_seq = __c.createMap(new Object[] {(Object)("quot"),(Object)("\""),"lt","<","gt",">","amp","&"});
_i = (int) (0);
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Matches named entities and numeric ones such as &#65;
_m = __c.Regex.Matcher("&(#\\d+|quot|lt|gt|amp);",_html);
// _i marks the end of the previous match, so the text between matches is copied unchanged before
// each replacement.
while (_m.Find()) {
_sb.Append(_html.substring(_i,_m.GetStart((int) (0))));
_i = _m.GetEnd((int) (0));
if (_escape_seq.ContainsKey((Object)(_m.Group((int) (1))))) { 
_sb.Append(BA.ObjectToString(_escape_seq.Get((Object)(_m.Group((int) (1))))));
 }else {
// A numeric group starts with '#', so dropping the first character leaves the digits, e.g. "#65"
// becomes "65".
String _char_num = _m.Group((int) (1)).substring((int) (1));
if (__c.IsNumber(_char_num)) { 
// The digits are parsed as a double and cast to int, so "65" gives code 65 and that character is
// appended.
_sb.Append(BA.ObjectToString(__c.Chr((int)(Double.parseDouble(_char_num)))));
 }else {
_sb.Append(_m.getMatch());
 };
 };
 }
;
// Appends the text after the last match; with no matches, _i is still 0 and the whole input is
// copied.
if (_i<_html.length()) { 
_sb.Append(_html.substring(_i));
 };
return _sb.ToString();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.samples.httputils2.httpjob _h = null;
ADR.stringdemo.stringfunctions _ss = null;
_qc = __c.False;
_ss = new ADR.stringdemo.stringfunctions();
_ss._initialize(ba);
_h = new anywheresoftware.b4a.samples.httputils2.httpjob();
// Completion arrives through callSub "JOBDONE" with this object as target, and _jobdone picks this
// job out by its name.
_h._initialize(ba,"laylinkquangba",this);
_h._download("https://files.example/s/remote-config.txt?dl=1");
return "";
}
public String  _jobdone(final anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
try {
// On a failed job, all three fields keep their earlier values.
if (_j._success) { 
if ((_j._jobname).equals("laylinkquangba")) { 
// Remote text: line 0 is the promo link, line 1 the ads flag, line 2 the new-app link
_chuoiquangba = __c.Regex.Split("\n",_j._getstring())[(int) (0)];
_appmoi = __c.Regex.Split("\n",_j._getstring())[(int) (2)];
if ((__c.Regex.Split("\n",_j._getstring())[(int) (1)]).equals("1")) { 
_qc = __c.True;
 }else {
_qc = __c.False;
 };
 };
if ((_j._jobname).equals("taifb")) { 
 };
 };
 } 
       catch (Exception e) {
			// If the text has fewer than three lines, the index access throws here. Fields
			// assigned before that point keep their new values: with two lines, _chuoiquangba is
			// set but _appmoi and _qc are not.
			ba.setLastException(e); };
// Runs after both the normal path and a caught exception, so the job is released either way.
_j._release();
return "";
}
/**
 * Cuts from the first _batdau up to the first _ketthuc after it, then removes every _batdau, so
 * "x[ab]y" with "[" and "]" yields "ab". A missing marker makes an index -1, substring throws, and
 * the result is "".
 */
public String  _laychuoigiua2123(String _html,String _batdau,String _ketthuc) throws Exception{
String _s = "";
_s = "";
try { _s = _html.substring(_html.indexOf(_batdau),_html.indexOf(_ketthuc,_html.indexOf(_batdau))).replace(_batdau,"");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_s = "";
 };
return _s;
}
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _layicon() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
int _id = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
// Resolves R.drawable.icon of the running package by reflection
_id = (int)(BA.ObjectToNumber(_ref.GetStaticField(BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable","icon")));
_ref.Target = _ref.GetContext(ba);
_ref.Target = _ref.RunMethod("getResources");
// getDrawable is called with the id as an int, and the result is wrapped as a BitmapDrawable.
_b = (anywheresoftware.b4a.objects.drawable.BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(),(android.graphics.drawable.BitmapDrawable)(_ref.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return _b;
}
public String  _moreapp() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_chuoiquangba);
__c.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
public String  _thoatvahienthongbaocorate() throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.IntentWrapper _in_thanks = null;
_x = 0;
// Buttons map as positive "More apps", cancel "Rate 5 stars", negative "Cancel^^"; the returned
// value is the pressed button's response.
_x = __c.Msgbox2(BA.ObjectToCharSequence("Thank you for your using this app, if you like it, pls rate 5 stars, you can see more other good apps "),BA.ObjectToCharSequence("Thank you"),"More apps","Rate 5 stars","Cancel^^",(android.graphics.Bitmap)(__c.Null),getActivityBA());
if (_x==__c.DialogResponse.POSITIVE) { 
_in_thanks = new anywheresoftware.b4a.objects.IntentWrapper();
_in_thanks.Initialize(_in_thanks.ACTION_VIEW,_chuoiquangba);
__c.StartActivity(ba,(Object)(_in_thanks.getObject()));
 };
// The "Rate 5 stars" button is the dialog's cancel button
if (_x==__c.DialogResponse.CANCEL) { 
_in_thanks = new anywheresoftware.b4a.objects.IntentWrapper();
_in_thanks.Initialize(_in_thanks.ACTION_VIEW,"market://details?id="+__c.Application.getPackageName());
__c.StartActivity(ba,(Object)(_in_thanks.getObject()));
 };
if (_x==__c.DialogResponse.NEGATIVE) { 
__c.ExitApplication();
 };
// Every button path ends here, so the app exits even after starting the store or link activity.
__c.ExitApplication();
return "";
}
public String  _thoatvahienthongbaokhongrate() throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.IntentWrapper _in_thanks = null;
_x = 0;
// Passes an empty cancel text, unlike the rating variant, so no rating choice is offered and
// POSITIVE or NEGATIVE are the handled results.
_x = __c.Msgbox2(BA.ObjectToCharSequence("Thank you for your using this app, if you like you can see more other good apps "),BA.ObjectToCharSequence("Thank you"),"More apps","","Cancel^^",(android.graphics.Bitmap)(__c.Null),getActivityBA());
if (_x==__c.DialogResponse.POSITIVE) { 
_in_thanks = new anywheresoftware.b4a.objects.IntentWrapper();
_in_thanks.Initialize(_in_thanks.ACTION_VIEW,_chuoiquangba);
__c.StartActivity(ba,(Object)(_in_thanks.getObject()));
 };
if (_x==__c.DialogResponse.NEGATIVE) { 
__c.ExitApplication();
 };
__c.ExitApplication();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only "JOBDONE" is dispatched, with args[0] cast to an httpjob; any other sub name returns
// SubNotFound.
return BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((anywheresoftware.b4a.samples.httputils2.httpjob) args[0]) : BA.SubDelegator.SubNotFound;
}
}
