package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;

/**
 * Base of the screens. show() builds a 480x800 camera, the world batch that draws through it, the
 * HUD batch and the stage; input goes to the stage first, then to the screen's own handlers.
 * Escape on the desktop stands for the phone's Back key.
 */
public abstract class BaseScreenV3 implements Screen, InputProcessor {
    protected Game game;
    protected SpriteBatch batch, stageBatch;
    protected Stage stage;
    protected OrthographicCamera camera;
    private boolean disposed;

    public BaseScreenV3(Game game) {
        this.game = game;
    }

    @Override
    public void show() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);
        batch = new SpriteBatch();
        stageBatch = new SpriteBatch();
        stageBatch.getProjectionMatrix().setToOrtho2D(0, 0, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);
        stage = new Stage(ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT, true);
        Gdx.input.setInputProcessor(new InputMultiplexer(stage, new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return BaseScreenV3.this.keyDown(keycode == Keys.ESCAPE ? Keys.BACK : keycode);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                return BaseScreenV3.this.touchDown(screenX, screenY, pointer, button);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return BaseScreenV3.this.touchDragged(screenX, screenY, pointer);
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                return BaseScreenV3.this.touchUp(screenX, screenY, pointer, button);
            }
        }));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        draw(delta);
    }

    abstract void draw(float delta);

    @Override
    public void resize(int width, int height) {
        stage.setViewport(ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        dispose();
    }

    /**
     * Screens change in the middle of a frame, so the batches, the stage and what release() frees
     * go at the start of the next frame, once the old screen has finished drawing.
     */
    @Override
    public void dispose() {
        if (disposed) return;
        disposed = true;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                batch.dispose();
                stageBatch.dispose();
                stage.dispose();
                release();
            }
        });
    }

    /**
     * Frees, once, the fonts, textures and effects a screen made for itself in show().
     */
    protected void release() {
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
