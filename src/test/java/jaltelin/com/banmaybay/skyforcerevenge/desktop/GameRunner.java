/*
 * Test harness that starts one game per JVM with DesktopLauncherV3's settings and lets tests drive
 * it from the test thread. run posts work to the render thread and blocks for its result, frames
 * waits out whole frames with empty tasks, and waitFor polls a condition. A recording platform
 * handle collects what the game logs, so tests can check it with called.
 */
package jaltelin.com.banmaybay.skyforcerevenge.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;

/**
 * Starts the game once per test JVM as DesktopLauncherV3 starts it (forceExit off, so nothing ends
 * the test JVM), and sends keys through Gdx.input's processor on the render thread.
 */
public class GameRunner {
    public static MainGameV3 game;
    /**
     * Written on the game thread and read from the test thread, so every access locks on the list
     * itself.
     */
    public static final List<String> calls = new ArrayList<String>();

    /**
     * Records what the game asks of the platform; the exit dialog is only recorded.
     */
    static class RecordingHandle extends DesktopHandleV3 {
        @Override
        void log(String message) {
            synchronized (calls) {
                calls.add(message);
            }
            super.log(message);
        }

        @Override
        public void showExitDialogGame() {
            // Logs the request without calling the desktop handle, so no dialog opens during
            // tests.
            log("showExitDialogGame");
        }
    }

    public static synchronized void start() throws Exception {
        // A second call returns at once, so all test classes share one running application through
        // the static game.
        if (game != null) return;
        // Deletes the LWJGL preferences file under the user's home before the game starts, so no
        // stored state from an earlier run carries over.
        new File(System.getProperty("user.home"), ".prefs/skyforcerevenge.preference").delete();
        LwjglApplicationConfiguration config = DesktopLauncherV3.config();
        config.forceExit = false;
        game = new MainGameV3(new RecordingHandle());
        new LwjglApplication(game, config);
        // LwjglApplication runs on its own thread, so start blocks for up to 30 s until the menu
        // screen is current.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.getScreen() != null && game.getScreen().getClass().getSimpleName().equals("MenuV3");
            }
        }, 30);
    }

    public static boolean called(String message) {
        synchronized (calls) {
            return calls.contains(message);
        }
    }

    public static <T> T run(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<T>(task);
        Gdx.app.postRunnable(future);
        // The task runs at the start of a later frame; get wraps any exception it throws and gives
        // up after 20 s.
        return future.get(20, TimeUnit.SECONDS);
    }

    public static void run(final Runnable task) throws Exception {
        run(new Callable<Object>() {
            public Object call() {
                task.run();
                return null;
            }
        });
    }

    public static Screen screen() {
        return game.getScreen();
    }

    /**
     * Each empty task is awaited before the next is posted, so count calls span at least count
     * separate frames.
     */
    public static void frames(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            run(new Runnable() {
                public void run() {
                }
            });
        }
    }

    public static void seconds(float seconds) throws Exception {
        Thread.sleep((long) (seconds * 1000));
        frames(1);
    }

    public static void waitFor(Callable<Boolean> condition, float seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(50);
        }
        frames(2);
    }

    public static void waitForScreen(final Class<?> type) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(game.getScreen());
            }
        }, 30);
    }

    public static void key(final int keycode) throws Exception {
        run(new Runnable() {
            public void run() {
                // Goes to whatever processor the current screen installed, so Escape passes the
                // stage and reaches the screen as Back.
                Gdx.input.getInputProcessor().keyDown(keycode);
                Gdx.input.getInputProcessor().keyUp(keycode);
            }
        });
        frames(2);
    }

    /**
     * Reads or writes a field the game keeps to itself, for reaching a moment quickly.
     */
    public static Object get(Object object, String name) throws Exception {
        return field(object.getClass(), name).get(object);
    }

    public static void set(Object object, String name, Object value) throws Exception {
        field(object.getClass(), name).set(object, value);
    }

    static Field field(Class<?> type, String name) throws Exception {
        // Walks up the class chain, so fields declared in a superclass such as BaseScreenV3 are
        // found; the most derived declaration of the name wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
