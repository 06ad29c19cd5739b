/*
 * Full-screen options panel that starts below the view at y = -SCREEN_HEIGHT. An inner group at
 * (40, 120) holds a background image and seven skin image buttons. The constructor builds every
 * button before clicklistener() attaches handlers, and that order is required. Five buttons only
 * play the click sound, and the two volume buttons share one spot and swap visibility.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;

public class OptionsMenuV3 extends Group {
	 Group options;
	 ImageButton down;
	 ImageButton money;
	 ImageButton achi;
	 ImageButton help;
	 ImageButton info;
	 ImageButton volOn;
	 ImageButton volOff;
	 Image background;

	public OptionsMenuV3() {
		setSize(ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);
		setPosition(0,-ConfigV3.SCREEN_HEIGHT);
		options = new Group();
		options.setPosition(40, 120);
		options.setSize(246, 287);
		addActor(options);
		background = new Image(AssetsV3.atlasMenu.findRegion("back"));
		options.addActor(background);
		// Each button comes from a pair of skinMenu drawable names through
		// AssetsV3.createImageButton, and its position is relative to the inner options group.
		down = AssetsV3.createImageButton("down1", "down2", AssetsV3.skinMenu);
		down.setPosition(46, 164);
		options.addActor(down);
		money = AssetsV3.createImageButton("money1", "money2", AssetsV3.skinMenu);
		money.setPosition(270, 163);
		options.addActor(money);
		achi = AssetsV3.createImageButton("danhhieu1", "danhhieu2", AssetsV3.skinMenu);
		achi.setPosition(43, 282);
		options.addActor(achi);
		help = AssetsV3.createImageButton("help1", "help2", AssetsV3.skinMenu);
		help.setPosition(270, 282);
		options.addActor(help);
		info = AssetsV3.createImageButton("info1", "info2", AssetsV3.skinMenu);
		info.setPosition(47, 44);
		options.addActor(info);
		// volOff and volOn overlap at (270, 44), and the saved volume decides which one shows.
		volOff = AssetsV3.createImageButton("vl1", "vl2", AssetsV3.skinMenu);
		volOff.setPosition(270, 44);
		options.addActor(volOff);
		volOn = AssetsV3.createImageButton("vl3", "vl4", AssetsV3.skinMenu);
		volOn.setPosition(270, 44);
		options.addActor(volOn);
		if(SettingGameV3.getVolume()){
			volOn.setVisible(true);
			volOff.setVisible(false);
		}else{
			volOn.setVisible(false);
			volOff.setVisible(true);
		}
		 clicklistener();

	}
	/**
	 * Called once from the constructor; calling it again would stack duplicate listeners and
	 * repeat each click sound.
	 */
	private void clicklistener(){
		down.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				AssetsV3.playsound(AssetsV3.clicked, 1);
			}
		});
		money.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				AssetsV3.playsound(AssetsV3.clicked, 1);
			}
		});
	
		achi.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				AssetsV3.playsound(AssetsV3.clicked, 1);
			}
		});
		help.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				AssetsV3.playsound(AssetsV3.clicked, 1);
			}
		});
		info.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				AssetsV3.playsound(AssetsV3.clicked, 1);
			}
		});
		// Muting saves the setting, stops the menu music and shows volOff; volOff's listener does
		// the reverse and restarts the music looped.
		volOn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				SettingGameV3.setVolume(false);
				AssetsV3.stopMusic(AssetsV3.mainMenu);
				AssetsV3.playsound(AssetsV3.clicked, 1);
				volOn.setVisible(false);
				volOff.setVisible(true);
			}
		});
		volOff.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				SettingGameV3.setVolume(true);
				AssetsV3.playMusic(AssetsV3.mainMenu, true);
				AssetsV3.playsound(AssetsV3.clicked, 1);
				volOn.setVisible(true);
				volOff.setVisible(false);
			}
		});
	}

}
