package com.priderix.video.saver;

/**
 * The app's downloadservice_moi module: the other modules name it as a field type only.
 */
public class downloadservice_moi {
}
