package com.priderix.video.saver;

/**
 * The app's starter module: the other modules name it as a field type only.
 */
public class starter {
}
