/*
 * Keeps a logical screen size, 480 by 800 to start, and its ratio to the real window; setSize
 * changes the size and both ratios together.
 */
package jaltelin.com.banmaybay.skyforcerevenge.Config;

import com.badlogic.gdx.Gdx;

public class ConfigV3 {

	public static int SCREEN_WIDTH = 480;
	public static int SCREEN_HEIGHT = 800;
	/**
	 * Read at class load, so Gdx.graphics must already exist; a 960-wide window gives 480/960 =
	 * 0.5.
	 */
	public static float RATE_X = (float) SCREEN_WIDTH / Gdx.graphics.getWidth();
	public static float RATE_Y = (float) SCREEN_HEIGHT / Gdx.graphics.getHeight();

	public static void setSize(int width, int height) {
		SCREEN_WIDTH = width;
		SCREEN_HEIGHT = height;
		RATE_X = (float) SCREEN_WIDTH / Gdx.graphics.getWidth();
		RATE_Y = (float) SCREEN_HEIGHT / Gdx.graphics.getHeight();
	}

}
