/*
 * Builds the main menu: show() creates a drifting plane, play, more, achievement and volume
 * buttons that slide in, a hidden information image, an achievements overlay and a MoveScreenV3
 * cover that carries out the change to the next screen. Each frame, draw() first lets the cover
 * poll for a pending change, then paints the background and the stage. The quit flag links the
 * achievements button to keyDown, so that while the overlay is open BACK closes it instead of
 * asking to exit.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.GroupButtonV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.HAnimationV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.HButtonAnimationV3;

public class MenuV3 extends BaseScreenV3 {
	float statetime;
	Image maybay;
	HAnimationV3 playanim;
	HButtonAnimationV3 play;
	GroupButtonV3 achi;
	AchiV3 danhhieu;
	GroupButtonV3 down;
	GroupButtonV3 volOn;
	GroupButtonV3 volOff;
	Image information;
	NapXuV3 napxu;
	public Label.LabelStyle labelStyle;
	BitmapFont font_fee;
	MoveScreenV3 movescreen;
	/**
	 * True while no overlay is open, so BACK shows the exit dialog; false makes BACK close the
	 * overlays instead.
	 */
	boolean quit = true;

	public MenuV3(Game game) {
		super(game);
	}

	public void show() {
		super.show();
		AssetsV3.playMusic(AssetsV3.mainMenu, true);
		MainGameV3.handle.RequestAds();

		

		MainGameV3.handle.sendScreen("Menu Screen");
		// font label
		font_fee = new BitmapFont(Gdx.files.internal("font/fontskill.fnt"),
				false);
		font_fee.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		labelStyle = new Label.LabelStyle(font_fee, font_fee.getColor());

		maybay = new Image(AssetsV3.atlasMenu.findRegion("maybay1"));
		maybay.setPosition(-120, 100);
		// Four one-second moves trace a 20-by-20 square between x -160 and -140 and y 100 and 120,
		// repeating every four seconds.
		maybay.addAction(Actions.forever(Actions.sequence(
				Actions.moveTo(-160, 100, 1), Actions.moveTo(-160, 120, 1),
				Actions.moveTo(-140, 120, 1), Actions.moveTo(-140, 100, 1))));
		stage.addActor(maybay);

		playanim = new HAnimationV3(0.1f,
				AssetsV3.atlasMenu.findRegions("play"));
		play = new HButtonAnimationV3(playanim, true);
		// Buttons start at x -100, off the left edge, and bounce into place over 0.3 s.
		play.setPosition(-100, 160);
		play.addAction(Actions.moveTo(22, 160, 0.3f, Interpolation.bounceOut));
		stage.addActor(play);
		play.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				AssetsV3.playsound(AssetsV3.clicked, 1);
				// moveTo with no duration snaps the cover over the screen at once, which also
				// lifts its y above -100 so keyDown ignores BACK from then on; on the next draw,
				// load code 2 queues the select-map atlas and unload code 1 drops the menu atlas.
				movescreen.addAction(Actions.moveTo(0, 0));
				movescreen.typeScreenLoad = 2;
				movescreen.typeScreenUnLoad = 1;
				movescreen.isLoad = true;

			}
		});

		down = new GroupButtonV3(AssetsV3.atlasMenu.findRegion("down2"),
				AssetsV3.atlasMenu.findRegion("down1"),
				new GroupButtonV3.onClickListener() {

					@Override
					public void onUp() {
						AssetsV3.playsound(AssetsV3.clicked, 1);
						MainGameV3.handle.more();
						
					}
				});
		down.setPosition(-100, 86);
		down.addAction(Actions
				.moveTo(17, 86, 0.3f, Interpolation.bounceOut));
		stage.addActor(down);

		achi = new GroupButtonV3(AssetsV3.atlasMenu.findRegion("achi2"),
				AssetsV3.atlasMenu.findRegion("achi1"), true, new GroupButtonV3.onClickListener() {
					
					@Override
					public void onUp() {
						AssetsV3.playsound(AssetsV3.clicked, 1);
						danhhieu.setVisible(true);
						danhhieu.addAction(Actions.alpha(1, 2));
						// Clearing quit sends the next BACK to keyDown's close branch rather than
						// the exit dialog.
						quit = false;
					}
				});
		achi.setPosition(-100, 20);
		achi.addAction(Actions.moveTo(30, 20, 1f, Interpolation.circle));
		stage.addActor(achi);

		// volOff and volOn share position (100, 20) and only one is visible at a time; each one
		// changes the saved volume and the music, then swaps to the other.
		volOff = new GroupButtonV3(AssetsV3.atlasMenu.findRegion("vl1"),
				AssetsV3.atlasMenu.findRegion("vl2"),
				new GroupButtonV3.onClickListener() {

					@Override
					public void onUp() {
						SettingGameV3.setVolume(true);
						AssetsV3.playMusic(AssetsV3.mainMenu, true);
						AssetsV3.playsound(AssetsV3.clicked, 1);
						volOn.setVisible(true);
						volOff.setVisible(false);
					}
				});
		volOff.setPosition(-100, 20);
		volOff.addAction(Actions.moveTo(100, 20, 1f, Interpolation.circle));
		stage.addActor(volOff);

		volOn = new GroupButtonV3(AssetsV3.atlasMenu.findRegion("vl3"),
				AssetsV3.atlasMenu.findRegion("vl4"),
				new GroupButtonV3.onClickListener() {

					@Override
					public void onUp() {
						SettingGameV3.setVolume(false);
						AssetsV3.stopMusic(AssetsV3.mainMenu);
						AssetsV3.playsound(AssetsV3.clicked, 1);
						volOn.setVisible(false);
						volOff.setVisible(true);
					}
				});
		volOn.setPosition(-100, 20);
		volOn.addAction(Actions.moveTo(100, 20, 1f, Interpolation.circle));
		stage.addActor(volOn);
		// The saved setting picks the visible toggle: with sound on, volOn shows, and pressing it
		// mutes.
		if (SettingGameV3.getVolume()) {
			volOn.setVisible(true);
			volOff.setVisible(false);
		} else {
			volOn.setVisible(false);
			volOff.setVisible(true);
		}

		// information
		information = new Image(AssetsV3.atlasMenu.findRegion("information"));
		information.setPosition(0, 0);
		information.addAction(Actions.alpha(0));
		information.setVisible(false);
		stage.addActor(information);



		danhhieu = new AchiV3(this);
		danhhieu.setVisible(false);
		// Starting at alpha 0 lets the achievements button's 2-second fade-in begin from nothing.
		danhhieu.addAction(Actions.alpha(0));
		stage.addActor(danhhieu);
		
		napxu = new NapXuV3();

		
		// Added after the menu actors, so the cover draws over them once it moves to (0, 0); napxu
		// is added last and sits above it.
		movescreen = new MoveScreenV3();	
		stage.addActor(movescreen);
		stage.addActor(napxu);
		

	
	}

	@Override
	void draw(float delta) {
		// Polled every frame: it queues pending loads and replaces this screen once the asset
		// manager reports done.
		movescreen.update(game);
		statetime = statetime + delta;
		napxu.update();
		
		// The background goes through the batch before stage.draw, so every actor paints on top of
		// it.
		batch.begin();
		batch.draw(AssetsV3.atlasMenu.findRegion("menuBG"), 0, 0);
		batch.end();
		stage.act();
		stage.draw();
	}

	public boolean keyDown(int keycode) {
		// The cover rests at y = -SCREEN_HEIGHT until play snaps it to 0, so this test drops BACK
		// once a screen change has begun.
		if(keycode ==Keys.BACK && movescreen.getY()<-100){
			if(quit)
			MainGameV3.handle.showExitDialogGame();
			else{
				// Each overlay is hidden only after its fade ends (0.5 s and 1 s), while napxu
				// slides below the screen; quit is restored at once.
				danhhieu.addAction(Actions.sequence(Actions.alpha(0,0.5f),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						danhhieu.setVisible(false);
					}
				})));
				information.addAction(Actions.sequence(Actions.alpha(0,1),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						information.setVisible(false);
					}
				})));
				napxu.addAction(Actions.moveTo(0, -ConfigV3.SCREEN_HEIGHT,0.5f));
				quit = true;
				
			}
		}
		// Returning false leaves the key event unconsumed.
		return false;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return super.touchDown(screenX, screenY, pointer, button);
	}
	

	@Override
	protected void release() {
		// The font was made in show() and the cover loads its own textures, so both are freed
		// here.
		font_fee.dispose();
		movescreen.dispose();
	}
}
