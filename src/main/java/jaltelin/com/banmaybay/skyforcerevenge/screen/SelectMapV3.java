/*
 * Builds a level-select screen from two map pages side by side in a horizontally scrolling pane,
 * plus a mission panel that slides up from below the screen. show() creates every actor once and
 * decides from SettingGameV3.getMap() which levels and missions are open. Tapping a level button
 * raises the panel with that level's nine mission buttons. Tapping a mission writes its id, enemy
 * counts and mission flags into AssetsV3 and the static counters. The start button then asks the
 * MoveScreenV3 overlay to load another screen, and draw() refreshes labels, highlights and page
 * snapping every frame.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.GroupButtonV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.HAnimationV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.MyButtonV3;

public class SelectMapV3 extends BaseScreenV3 {
	/**
	 * Enemy counts for the chosen mission, written by the mission click handler (numboat by draw)
	 * and shown in the four labels on the mission panel.
	 */
	public static int numfly;
	public static int numboat;
	public static int numcannon;
	public static int numtank;

	Group group1, group2;
	Table table;
	ScrollPane scroll;
	Image laban1, background1, background2;
	/**
	 * Index of the map page the scroll pane is snapped to: 0 for the first page, 1 for the second.
	 */
	float scrollPage;
	MoveScreenV3 movescreen;
	/**
	 * Scratch value handed to each GroupButtonV3 as it is built in creatmission; true marks a
	 * mission as not yet reachable.
	 */
	boolean close;
	public Label.LabelStyle labelstyle;
	Image[] star_ok;
	Image television;
	MyButtonV3[] levelButtons;
	/**
	 * Indexed [level][mission column], both starting at 1, so row 0 and column 0 stay null.
	 */
	GroupButtonV3[][] btnmission;
	Image bgr, worldmap, missioninfo;
	Group mission;
	boolean showmission;
	Label lblfly, lblboat, lblcannon, lbltank;
	boolean showmission2;
	/**
	 * Level whose missions are shown at once when the screen is built through the two-argument
	 * constructor.
	 */
	int levelshow;
	BitmapFont font_mission;
	ImageButton btnstart, btnback;
	int selectedMission;
	/**
	 * Set only once a mission button is tapped; the start button does nothing while it is false.
	 */
	boolean check_select_mission = false;

	/**
	 * Positions of the level buttons, indexed by level minus one.
	 */
	float[] levelX = { 0f, 180f, 5f, 89f, 253f, 0f, 178f, 38f, 7f, 109f };
	float[] levelY = { 395f, 250f, 200f, 43f, 43f, 65f, 38f, 258, 413, 534 };

	/**
	 * Positions of the star markers that sit on each level, indexed by level minus one.
	 */
	float[] flagX = { 111f, 235f, 69f, 136f, 317f, 85f, 279f, 263f, 63f, 278f };
	float[] flagY = { 523f, 396f, 300f, 134f, 102f, 194f, 107f, 354f, 492f,
			612f };

	/**
	 * Three-by-three grid of mission button positions, indexed by mission column minus one.
	 */
	float[] btnmissionX = { 60f, 203f, 341f, 60f, 203f, 341f, 60f, 203f, 341f };
	float[] btnmissionY = { 579f, 579f, 579f, 446f, 446f, 446f, 304f, 304f,
			304f };
	int dm = 1;
	boolean selected;
	String level_name = "";
	boolean isshow;
	HAnimationV3 animflag;

	public SelectMapV3(Game game) {
		super(game);
		showmission = false;
	}

	/**
	 * Opens the screen with the mission panel already raised for the given level.
	 */
	public SelectMapV3(Game game, int level) {
		super(game);
		showmission = true;
		levelshow = level;
	}

	@Override
	public void show() {
		super.show();

		MainGameV3.handle.ShowAds();

		AssetsV3.playMusic(AssetsV3.mainMenu, true);

		font_mission = new BitmapFont(
				Gdx.files.internal("font/fontskill.fnt"), false);
		font_mission.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		labelstyle = new Label.LabelStyle(font_mission,
				font_mission.getColor());

		// Size 11 so levels can be indexed 1 to 10 directly; slot 0 stays unused.
		levelButtons = new MyButtonV3[11];
		star_ok = new Image[11];
		group1 = new Group();
		group1.setBounds(0, 0, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);

		background1 = new Image(AssetsV3.atlasSelectmap.findRegion("select1"));
		group1.addActor(background1);

		laban1 = new Image(AssetsV3.atlasSelectmap.findRegion("compas"));
		laban1.setPosition(10, 10);
		group1.addActor(laban1);

		// Group Panel 2
		group2 = new Group();
		group2.setBounds(0, 0, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);

		background2 = new Image(AssetsV3.atlasSelectmap.findRegion("select2"));
		group2.addActor(background2);

		// Group Mission
		mission = new Group();
		// The panel starts one full screen height below the visible area and is slid to 0,0 to
		// show it.
		mission.setBounds(0, -ConfigV3.SCREEN_HEIGHT, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);
		bgr = new Image(AssetsV3.atlasSelectmap.findRegion("missionBG"));
		bgr.setPosition(14, 7);
		mission.addActor(bgr);
		btnmission = new GroupButtonV3[11][10];
		for (int i = 1; i < 11; i++) {
			for (int j = 1; j < 10; j++) {

				creatmission(i, j);

			}
		}

		for (int i = 1; i < 11; i++) {
			star_ok[i] = new Image(AssetsV3.atlasSelectmap.findRegion("starOK"));
			star_ok[i].setPosition(flagX[i - 1], flagY[i - 1]);
			creatlevel(i);

			// Levels 1 to 5 sit on the first 480px page and levels 6 to 10 on the second. levelX,
			// levelY, flagX and flagY are indexed by level minus one.
			if (i < 6) {
				group1.addActor(levelButtons[i]);
				group1.addActor(star_ok[i]);
			} else {
				group2.addActor(levelButtons[i]);
				group2.addActor(star_ok[i]);
			}
			// Levels open in blocks of ten missions. Example: getMap() = 23 gives 23 / 10 + 1 = 3,
			// so levels 1 to 3 become visible, level 3's star blinks and the stars of levels 4 to
			// 10 are hidden.
			if (i <= SettingGameV3.getMap() / 10 + 1) {

				levelButtons[i].setVisible(true);// mo khoa
			}

			if (i == SettingGameV3.getMap() / 10 + 1) {
				star_ok[i].addAction(Actions.forever(Actions.sequence(
						Actions.alpha(0f, 0.3f), Actions.alpha(2f, 0.3f))));
			}
			if (i > (SettingGameV3.getMap() / 10 + 1)) {
				star_ok[i].setVisible(false);
			}
		}

		btnback = AssetsV3.createImageButton("btnback", "btnback2",
				AssetsV3.skinSelectmap);
		btnback.setPosition(45, 20);
		mission.addActor(btnback);

		btnback.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				AssetsV3.playsound(AssetsV3.clicked, 1);

				check_select_mission = false;

				// The reset runs only after the slide ends, so the mission info image and the
				// count labels stay as they are while the panel moves away.
				mission.addAction(Actions.sequence(Actions.moveTo(0, -ConfigV3.SCREEN_HEIGHT, 0.5f),Actions.run(new Runnable() {
									
									@Override
									public void run() {
										missioninfo.setDrawable(new TextureRegionDrawable(AssetsV3.atlasSelectmap.findRegion("selecttasks")));
										selectedMission = 0;
										isshow = false;
										showmission2 = false;
									}
								})));
				
				
				
			}
		});

		btnstart = AssetsV3.createImageButton("start1", "start2",
				AssetsV3.skinSelectmap);
		btnstart.setPosition(253, 20);
		mission.addActor(btnstart);

		btnstart.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				AssetsV3.playsound(AssetsV3.clicked, 1);

				// Without a chosen mission, a tap on start only plays the click sound.
				if (check_select_mission) {
					movescreen.addAction(Actions.moveTo(0, 0));
					// The load type here is 3, while the back key in keyDown requests 1.
					movescreen.typeScreenLoad = 3;
					movescreen.typeScreenUnLoad = 2;
					movescreen.isLoad = true;
				}

			}
		});

		missioninfo = new Image(
				AssetsV3.atlasSelectmap.findRegion("selecttasks"));
		mission.addActor(missioninfo);
		missioninfo.setPosition(53, 118);

		television = new Image(
				AssetsV3.atlasSelectmap.findRegion("television"));
		mission.addActor(television);
		television.setPosition(53, 118);

		television.addAction(Actions.forever(Actions.sequence(
				Actions.alpha(0f, 0.1f), Actions.alpha(1f, 0.1f))));

		// Same visibility pass as a level button tap: only the nine buttons of levelshow stay
		// visible.
		if (showmission) {

			mission.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
			for (int j = 1; j < 10; j++) {
				btnmission[levelshow][j].setVisible(true);
			}
			for (int i = 1; i < 11; i++) {
				for (int j = 1; j < 10; j++) {
					if (i != levelshow) {
						btnmission[i][j].setVisible(false);
					}
				}
			}
		}
		lblfly = new Label("", labelstyle);
		lblfly.setPosition(386, 180);
		mission.addActor(lblfly);

		lblboat = new Label("", labelstyle);
		lblboat.setPosition(310, 180);
		mission.addActor(lblboat);

		lblcannon = new Label("", labelstyle);
		lblcannon.setPosition(390, 153);
		mission.addActor(lblcannon);

		lbltank = new Label("", labelstyle);
		lbltank.setPosition(320, 155);
		mission.addActor(lbltank);

		table = new Table();
		table.add(group1);
		table.add(group2);

		scroll = new ScrollPane(table);
		scroll.setBounds(0, 0, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);

		// Only horizontal scrolling is allowed between the two pages.
		scroll.setScrollingDisabled(false, true);

		stage.addActor(scroll);
		worldmap = new Image(AssetsV3.atlasSelectmap.findRegion("worldmap"));
		worldmap.setPosition(65, 700);
		stage.addActor(worldmap);

		// Added after the scroll pane and the world map, so the raised mission panel covers both.
		stage.addActor(mission);
		movescreen = new MoveScreenV3();
		stage.addActor(movescreen);
	}

	/**
	 * Builds the map button for level i, hidden and placed at its table position; show() makes it
	 * visible only when the level is open.
	 */
	private void creatlevel(final int i) {
		levelButtons[i] = new MyButtonV3(
				AssetsV3.atlasSelectmap.findRegion("m" + i),
				new MyButtonV3.onClickListener() {

					@Override
					public void onUp() {
						AssetsV3.playsound(AssetsV3.clicked, 1);

						// Stores the chosen level in PlayScreenV3's static field before the panel
						// rises.
						PlayScreenV3.levelshow = i;

						mission.addAction(Actions.moveTo(0, 0, 0.5f,
								Interpolation.circle));
						isshow = true;
						// All nine mission buttons of level i are shown and those of every other
						// level are hidden, so the single panel serves all ten levels.
						for (int j = 1; j < 10; j++) {
							btnmission[i][j].setVisible(true);
						}
						for (int i2 = 1; i2 < 11; i2++) {
							for (int j = 1; j < 10; j++) {
								if (i2 != i) {
									btnmission[i2][j].setVisible(false);
								}
							}
						}
					}
				});
		levelButtons[i].setVisible(false);
		levelButtons[i].setPosition(levelX[i - 1], levelY[i - 1]);
	}

	/**
	 * Builds mission button j of level i, hidden, with the star count saved for mission id (i - 1)
	 * * 10 + j.
	 */
	private void creatmission(final int i, final int j) {
		// A mission is open when its id is at most one past getMap(). Example: getMap() = 23
		// leaves level 3 mission 4 (id 24) open and mission 5 (id 25) closed.
		if ((i - 1) * 10 + j <= SettingGameV3.getMap() + 1) {
			close = false;
		} else {
			close = true;
		}
		btnmission[i][j] = new GroupButtonV3(
				AssetsV3.atlasSelectmap.findRegion("lv" + j + "a"),
				AssetsV3.atlasSelectmap.findRegion("lv" + j), close,
				SettingGameV3.getStar((i - 1) * 10 + j),
				new GroupButtonV3.onClickListener2() {

					@Override
					public void onUp() {

						// Mission ids run from 1 to 100: level 3 mission 4 gives 2 * 10 + 4 = 24.
						AssetsV3.mapID = (i - 1) * 10 + j;
						AssetsV3.playsound(AssetsV3.clicked, 1);
						AssetsV3.loadMapinfo();

						// mission info
						if (AssetsV3.mapID == 2 || AssetsV3.mapID == 6) {
							// MathUtils.random(int, int) includes both ends. If HESO_SOLUONG is 1,
							// maps 2 and 6 draw 70 to 75 planes and other maps draw 80 to 85.
							numfly = MathUtils
									.random(45 + AssetsV3.HESO_SOLUONG * 25,
											50 + AssetsV3.HESO_SOLUONG * 25);
						} else {
							numfly = MathUtils
									.random(55 + AssetsV3.HESO_SOLUONG * 25,
											60 + AssetsV3.HESO_SOLUONG * 25);
						}
						// Cannons appear only on mission columns 2 and 6 of levels 2, 5, 6 and 10
						// (ids 11–19, 41–59, 91–99), with 10 to 15 of them; maps outside these
						// ranges reset the count to 0.
						if ((AssetsV3.mapID > 10 && AssetsV3.mapID < 20)
								|| (AssetsV3.mapID > 40 && AssetsV3.mapID < 50)
								|| (AssetsV3.mapID > 50 && AssetsV3.mapID < 60)
								|| (AssetsV3.mapID > 90 && AssetsV3.mapID < 100)) {

							if (AssetsV3.mapID % 10 == 2
									|| AssetsV3.mapID % 10 == 6) {
								numcannon = MathUtils.random(10, 15);
							}

						} else {
							numcannon = 0;
						}
						// Tanks follow the same rule for levels 4 and 10 (ids 31–39 and 91–99).
						if ((AssetsV3.mapID > 30 && AssetsV3.mapID < 40)
								|| (AssetsV3.mapID > 90 && AssetsV3.mapID < 100)) {
							if (AssetsV3.mapID % 10 == 2
									|| AssetsV3.mapID % 10 == 6) {
								numtank = MathUtils.random(10, 15);
							}
						} else {
							numtank = 0;
						}

						// selectedMission is the mission column to highlight in draw; 0 means none
						// is highlighted.
						selectedMission = j;

						check_select_mission = true;

						// The column decides the mission type. Columns 4/8, 2/6, 3/7 and 1/5 each
						// pair with one info image, and only columns 2 and 6 turn on the count
						// labels through showmission2.
						if (j == 4 || j == 8) {
							AssetsV3.hotong = true;
							missioninfo.setDrawable(new TextureRegionDrawable(
									AssetsV3.atlasSelectmap
											.findRegion("missioninfo4")));

						} else {
							AssetsV3.hotong = false;
						}

						if (j == 2 || j == 6) {
							AssetsV3.killPercen = true;
							showmission2 = true;
							missioninfo.setDrawable(new TextureRegionDrawable(
									AssetsV3.atlasSelectmap
											.findRegion("missioninfo2")));

						} else {
							AssetsV3.killPercen = false;
							showmission2 = false;
						}
						if (j == 3 || j == 7) {
							AssetsV3.halfBlood = true;
							missioninfo.setDrawable(new TextureRegionDrawable(
									AssetsV3.atlasSelectmap
											.findRegion("missioninfo3")));

						} else {
							AssetsV3.halfBlood = false;
						}
						if (j == 1 || j == 5) {
							missioninfo.setDrawable(new TextureRegionDrawable(
									AssetsV3.atlasSelectmap
											.findRegion("missioninfo1")));

						}

						// Column 9 takes its info image from the level instead. Ids 9, 79 and 89
						// share one image; 29, 59 and 69 share another; 19, 39 and 49 share a
						// third; 99 has its own.
						if (j == 9) {
							if (AssetsV3.mapID == 9 || AssetsV3.mapID == 79
									|| AssetsV3.mapID == 89) {
								missioninfo
										.setDrawable(new TextureRegionDrawable(
												AssetsV3.atlasSelectmap
														.findRegion("missioninfo8")));
							}
							if (AssetsV3.mapID == 29 || AssetsV3.mapID == 69
									|| AssetsV3.mapID == 59) {
								missioninfo
										.setDrawable(new TextureRegionDrawable(
												AssetsV3.atlasSelectmap
														.findRegion("missioninfo5")));
							}
							if (AssetsV3.mapID == 19 || AssetsV3.mapID == 49
									|| AssetsV3.mapID == 39) {
								missioninfo
										.setDrawable(new TextureRegionDrawable(
												AssetsV3.atlasSelectmap
														.findRegion("missioninfo6")));
							}
							if (AssetsV3.mapID == 99) {
								missioninfo
										.setDrawable(new TextureRegionDrawable(
												AssetsV3.atlasSelectmap
														.findRegion("missioninfo7")));
							}
						}

					}
				});

		// The same nine positions are reused for every level; only visibility tells the levels
		// apart.
		btnmission[i][j].setPosition(btnmissionX[j - 1], btnmissionY[j - 1]);
		btnmission[i][j].setVisible(false);
		mission.addActor(btnmission[i][j]);
	}

	/**
	 * The back key first closes the mission panel. If the panel is already down, it starts the
	 * overlay transition.
	 */
	@Override
	public boolean keyDown(int keycode) {

		if (keycode == Keys.BACK) {
			// A y above -100 counts as shown, including while the panel is still sliding.
			if (mission.getY() > -100) {
				check_select_mission = false;
				isshow = false;
				 selectedMission=0;
				showmission2 = false;
				mission.addAction(Actions.moveTo(0, -ConfigV3.SCREEN_HEIGHT, 0.5f));
			} else {
				// After this request the overlay sits at y = 0, so repeated back presses cannot
				// trigger the transition a second time.
				if (movescreen.getY() < -100) {
					movescreen.addAction(Actions.moveTo(0, 0));
					movescreen.typeScreenLoad = 1;
					movescreen.typeScreenUnLoad = 2;
					movescreen.isLoad = true;
					MainGameV3.handle.showStartAppAds();
				}

			}

		}
		return false;
	}

	@Override
	void draw(float delta) {

		movescreen.update(game);
		// snap the scroll pane to whole 480px pages once the user lets go
		if (!scroll.isFlinging() && !scroll.isPanning()) {
			// Trace: on page 0, a release at scrollX 120 gives 0 < 120, so the pane jumps to 480
			// and the page becomes 1. On page 1, a release at scrollX 300 skips the first test and
			// the second sends the pane back to 0, so any partial drag completes a full page turn.
			if (scrollPage * 480 < scroll.getScrollX()) {
				scroll.setScrollX(scrollPage * 480 + 480);
				scrollPage++;
			}
			if (scrollPage * 480 > scroll.getScrollX()) {
				scroll.setScrollX(scrollPage * 480 - 480);
				scrollPage--;
			}

		}
		// The boat count comes from the current mapID on every frame: 8 for maps 2 and 82, 10 for
		// maps 6 and 86, otherwise 0.
		if (AssetsV3.mapID == 2 || AssetsV3.mapID == 82) {
			numboat = 8;
		} else {
			if (AssetsV3.mapID == 6 || AssetsV3.mapID == 86) {
				numboat = 10;
			} else {
				numboat = 0;
			}
		}

		lblfly.setText("" + numfly);
		lblboat.setText("" + numboat);
		lblcannon.setText("" + numcannon);
		lbltank.setText("" + numtank);

		if (showmission2) {
			lblfly.setVisible(true);
			lblboat.setVisible(true);
			lblcannon.setVisible(true);
			lbltank.setVisible(true);
		} else {
			lblfly.setVisible(false);
			lblboat.setVisible(false);
			lblcannon.setVisible(false);
			lbltank.setVisible(false);
		}
		// Only the column stored in selectedMission is drawn pressed, across every level. When
		// selectedMission is 0 all 90 buttons show their up image.
		for (int i = 1; i < 11; i++) {
			for (int j = 1; j < 10; j++) {
				if (selectedMission == j) {
					btnmission[i][j].background
							.setDrawable(btnmission[i][j].down);
				} else {
					btnmission[i][j].background.setDrawable(btnmission[i][j].up);
				}
			}
		}

		// The full-screen background is drawn with the batch before the stage, so every actor
		// appears above it.
		batch.begin();
		batch.draw(AssetsV3.atlasSelectmap.findRegion("bg"), 0, 0);
		batch.end();

		stage.act();
		stage.draw();

		batch.begin();
		// The blinking television sits over the mission info image and is hidden once a mission is
		// picked, which shows the info behind it.
		if (check_select_mission) {
			television.setVisible(false);
		} else {
			television.setVisible(true);
		}
		batch.end();

	}

	/**
	 * Frees the font created in show() and the overlay.
	 */
	@Override
	protected void release() {
		font_mission.dispose();
		movescreen.dispose();
	}
}
