// Stand-in for the B4A StringFunctions library (ADR.stringdemo.stringfunctions): the app only
// initializes it.
package ADR.stringdemo;

public class stringfunctions {
    public String _initialize(anywheresoftware.b4a.BA _ba) {
        return "";
    }
}
