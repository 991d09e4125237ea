// Stand-in for B4A's HttpUtils2 service module: the app's files name it as a field type only.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
