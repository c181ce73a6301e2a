/*
 * Process-wide mutable size values shared through static fields, each starting from a fixed
 * default.
 */
package com.blogspot.quaberia.lib;

public class sizePrefs {
	
	public static int viewSize = 310;
	public static int viewHeight = 480;
	public static int width = 320;
	public static int height = 480;
	
}
