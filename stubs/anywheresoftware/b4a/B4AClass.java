// Stand-in for B4A's runtime type B4AClass: the base of the app's class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass {
        public BA ba;

        /** The BA of the activity that created this instance. */
        public BA getActivityBA() {
            return ba.activityBA;
        }
    }
}
