/*
 * Full-screen loading cover that also drives screen changes. A caller moves it from below the view
 * to (0, 0), sets typeScreenLoad and typeScreenUnLoad, then sets isLoad. The next update() queues
 * the atlases for the load code, unloads those for the unload code and raises nextScreen. Later
 * calls step the shared asset manager until it finishes, then build the matching screen: 1 menu, 2
 * select map, 3 upgrade, 4 play with map1, and 0 nothing.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class MoveScreenV3 extends Group {
	Image bg;
	Image load;
	public boolean nextScreen;
	public int typeScreenLoad = 0;
	public int typeScreenUnLoad = 0;
	public boolean isLoad;
	public MoveScreenV3() {
		// y = -SCREEN_HEIGHT parks the cover just below the visible area.
		setBounds(0, -ConfigV3.SCREEN_HEIGHT, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);

		Texture txBg = new Texture(
				Gdx.files.internal("images/napxu/movescreenBG.jpg"));
		txBg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg = new Image(txBg);
		
		addActor(bg);

		Texture txLoad = new Texture(
				Gdx.files.internal("images/napxu/load.png"));
		txLoad.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		load = new Image(txLoad);
		load.setPosition(214, 302);
		load.addAction(Actions.forever(Actions.rotateBy(-360, 1)));
		// Centring the origin makes the endless -360-per-second spin turn the spinner about its
		// middle.
		load.setOrigin(load.getWidth() / 2f, load.getHeight() / 2f);
		addActor(load);
	}

	/**
	 * Frees the two textures this cover made; the screen that holds it calls this as it goes.
	 */
	public void dispose() {
		((TextureRegionDrawable) bg.getDrawable()).getRegion().getTexture().dispose();
		((TextureRegionDrawable) load.getDrawable()).getRegion().getTexture().dispose();
	}

	public void update(Game game) {
		if (isLoad) {
			switch (typeScreenLoad) {
			case 0:

				break;
			case 1:
				LoadingAssetsScreenV3.manage.load("images/menu/menu.pack",
						TextureAtlas.class);
				break;
			// For example, the menu's play button sends load 2 and unload 1, so selectmap.pack is
			// queued and menu.pack unloaded, then SelectMapV3 opens once loading ends.
			case 2:

				LoadingAssetsScreenV3.manage.load(
						"images/selectmap/selectmap.pack", TextureAtlas.class);
				break;
			case 3:
				LoadingAssetsScreenV3.manage.load(
						"images/upgrade/upgrade.pack", TextureAtlas.class);
				break;
			case 4:
				LoadingAssetsScreenV3.manage.load("images/play/play.pack",
						TextureAtlas.class);
				LoadingAssetsScreenV3.manage.load("images/map1/map1.pack",
						TextureAtlas.class);

			}
			switch (typeScreenUnLoad) {
			case 0:

				break;
			case 1:
				LoadingAssetsScreenV3.manage.unload("images/menu/menu.pack");
				break;
			case 2:

				LoadingAssetsScreenV3.manage
						.unload("images/selectmap/selectmap.pack");
				break;
			case 3:
				LoadingAssetsScreenV3.manage
						.unload("images/upgrade/upgrade.pack");
				break;
			case 4:
				LoadingAssetsScreenV3.manage.unload("images/play/play.pack");
				LoadingAssetsScreenV3.manage.unload("images/map1/map1.pack");
				break;
			}
			// Clearing isLoad makes the queue and unload step run once per request; nextScreen
			// hands over to the polling step below.
			nextScreen = true;
			isLoad = false;
		}
		// Because of the && short-circuit, manage.update() runs only while a change is pending; it
		// returns true once the queue is done.
		if (nextScreen && LoadingAssetsScreenV3.manage.update()) {
			nextScreen = false;
			switch (typeScreenLoad) {
			case 0:

				break;
			case 1:
				AssetsV3.loadMenu();
				game.setScreen(new MenuV3(game));
				break;
			case 2:

				AssetsV3.loadSelectMap();
				// Code 2 opens the select map at PlayScreenV3.levelshow when that is non-zero, and
				// at its default otherwise.
				if (PlayScreenV3.levelshow == 0)
					game.setScreen(new SelectMapV3(game));
				else
					game.setScreen(new SelectMapV3(game, PlayScreenV3.levelshow));
				break;
			case 3:
				AssetsV3.loadUpgrade();
				game.setScreen(new FeeScreenV3(game));
				break;
			case 4:
				AssetsV3.loadPlay();

				LoadAnimationTextureV3.loadplay();
				LoadAnimationTextureV3.loadMap();
				LoadAnimationTextureV3.loadenemy(AssetsV3.mapID);

				game.setScreen(new PlayScreenV3(game));

				break;

			}
		}
	}
}
