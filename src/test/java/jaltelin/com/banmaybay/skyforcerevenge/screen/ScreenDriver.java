package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.concurrent.Callable;

import jaltelin.com.banmaybay.skyforcerevenge.desktop.GameRunner;

/**
 * Taps an actor of the current screen at its centre, through the screen's own input processor.
 */
class ScreenDriver {

    static void tap(Actor button) throws Exception {
        touch(button, false);
    }

    /**
     * Presses the actor and lifts the finger just below it, outside it.
     */
    static void pressAndSlideOff(Actor button) throws Exception {
        touch(button, true);
    }

    private static void touch(Actor button, final boolean slideOff) throws Exception {
        // The button groups keep no size of their own: their picture is their first child.
        final Actor actor = button.getWidth() == 0 && button instanceof Group ? ((Group) button).getChildren().first() : button;
        final Vector2 point = GameRunner.run(new Callable<Vector2>() {
            public Vector2 call() {
                // The stage fills the 480x800 window, so only y is turned over.
                Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
                return v.set(v.x, Gdx.graphics.getHeight() - v.y);
            }
        });
        GameRunner.run(new Runnable() {
            public void run() {
                Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
            }
        });
        GameRunner.frames(1);
        final float below = slideOff ? actor.getHeight() : 0;
        GameRunner.run(new Runnable() {
            public void run() {
                Gdx.input.getInputProcessor().touchUp((int) point.x, (int) (point.y + below), 0, 0);
            }
        });
        GameRunner.frames(2);
    }

    /**
     * Waits until the actions of the screen's actors (slides, fades) have run out.
     */
    static void settle() throws Exception {
        GameRunner.seconds(1.2f);
    }
}
