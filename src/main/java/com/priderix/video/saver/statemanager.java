package com.priderix.video.saver;

/**
 * The app's statemanager module: the other modules name it as a field type only.
 */
public class statemanager {
}
