package com.obvitor.studio.dont.pileup;

import android.app.Application;

import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * The application under Robolectric. AndroidApplication's static initializer would load libGDX's
 * Android natives, which a JVM can't; tests run without natives, and the start loads the desktop
 * ones itself.
 */
public class TestApp extends Application
{
	static
	{
		GdxNativesLoader.disableNativesLoading = true;
	}
}
