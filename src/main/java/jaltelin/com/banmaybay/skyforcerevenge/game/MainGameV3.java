/*
 * Starts the game: the constructor keeps the platform handle in a static field that other code can
 * reach, and create captures the Android back key and opens the asset-loading screen.
 */
package jaltelin.com.banmaybay.skyforcerevenge.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import jaltelin.com.banmaybay.skyforcerevenge.screen.LoadingAssetsScreenV3;

public class MainGameV3 extends Game {
    public static IHandleV3 handle;

    public MainGameV3(IHandleV3 ihandle) {
        handle = ihandle;
    }


    @Override
    public void create() {
        Gdx.input.setCatchBackKey(true);
        setScreen(new LoadingAssetsScreenV3(this));
    }


}
