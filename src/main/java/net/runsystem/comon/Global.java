package net.runsystem.comon;

/**
 * The game's shared state. The Application fills languagePath, halfWidth and media; the screens
 * set ratioX and ratioY from the design size standardWidth x standardHeight.
 */
public class Global {
	public static String languagePath;
	public static float standardWidth=800;
	public static float standardHeight=480;
	public static float ratioX;
	public static float ratioY;
	public static int halfWidth;
	// This project has no billing, so it stays false.
	public static boolean isPurchase=false;
	public static Media media;
}
