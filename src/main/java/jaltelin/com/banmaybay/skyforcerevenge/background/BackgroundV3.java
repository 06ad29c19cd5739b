/*
 * Wraps one background picture, chosen by id 0 to 4 from five textures, that scrolls down by the
 * shared background speed on each update call and is drawn by draw.
 */
package jaltelin.com.banmaybay.skyforcerevenge.background;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class BackgroundV3 {
	private int id;
	public Sprite bg;
	public boolean addparticle = false;
	float smok;

	public BackgroundV3(float y, int id) {
		this.id = id;
		switch (id) {
		case 0:
			bg = new Sprite(LoadAnimationTextureV3.background1);
			break;
		case 1:
			bg = new Sprite(LoadAnimationTextureV3.background2);
			break;
		case 2:
			bg = new Sprite(LoadAnimationTextureV3.background3);
			break;
		case 3:
			bg = new Sprite(LoadAnimationTextureV3.background4);
			break;
		case 4:
			bg = new Sprite(LoadAnimationTextureV3.background5);
			break;

		}

		// 580 wide at x -50 reaches to 530, leaving 50 pixels past each side of a 480-wide screen.
		bg.setSize(580, 800);
		bg.setPosition(-50, y);

	}

	/**
	 * Only the stored id changes; the texture stays the one picked in the constructor.
	 */
	public void setid(int id) {
		this.id = id;
	}

	public void update() {
		bg.setY(bg.getY() - AssetsV3.speedBackground);
	}

	public int getid() {
		return id;
	}

	public void draw(SpriteBatch batch) {
		bg.draw(batch);
	}

	public float gety() {
		return bg.getY();
	}

	public float getHeight() {
		return bg.getHeight();
	}
}
