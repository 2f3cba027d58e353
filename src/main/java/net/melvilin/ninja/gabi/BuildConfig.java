package net.melvilin.ninja.gabi;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
