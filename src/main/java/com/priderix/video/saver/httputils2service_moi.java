package com.priderix.video.saver;

/**
 * The app's httputils2service_moi module: the other modules name it as a field type only.
 */
public class httputils2service_moi {
}
