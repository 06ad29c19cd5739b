/*
 * Empty scene2d group whose update() hook performs no work.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.scenes.scene2d.Group;

public class NapXuV3 extends Group {
	public NapXuV3() {
		
	}

	public void update() {
	}

}
