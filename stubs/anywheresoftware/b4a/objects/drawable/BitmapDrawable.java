// Stand-in for B4A's BitmapDrawable type, a wrapper of android.graphics.drawable.BitmapDrawable.
package anywheresoftware.b4a.objects.drawable;

/**
 * This stub has no members, unlike B4A's BitmapDrawable, which has Initialize(Bitmap) and Gravity.
 */
public class BitmapDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
}
