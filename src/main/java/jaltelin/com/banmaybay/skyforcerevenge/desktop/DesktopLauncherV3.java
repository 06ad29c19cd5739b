/*
 * Builds a fixed, non-resizable 480x800 GL20 window and starts MainGameV3 on the LWJGL backend
 * with a DesktopHandleV3. config() is public so the test runner can reuse the same settings and
 * turn forceExit off.
 */
package jaltelin.com.banmaybay.skyforcerevenge.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;

/**
 * The desktop start: a 480x800 window running the game with the desktop platform stand-in.
 */
public class DesktopLauncherV3 {

    public static LwjglApplicationConfiguration config() {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Banmaybay";
        config.width = 480;
        config.height = 800;
        config.resizable = false;
        config.useGL20 = true;
        return config;
    }

    public static void main(String[] args) {
        new LwjglApplication(new MainGameV3(new DesktopHandleV3()), config());
    }
}
