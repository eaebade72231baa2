/*
 * Wraps libGDX logging with a tag set once per instance, and writes to standard out whenever
 * Gdx.app is null.
 */
package logging;

import com.badlogic.gdx.Gdx;

/**
 * Tagged logger of the game. The tag is the owner's simple class name (or the owner itself when it
 * is a String); lines go to libGDX's application log, or to standard out before libGDX is up.
 */
public class Logger {
    public final String tag;

    /**
     * Example: new Logger(this) inside HudInputProcessor and new Logger(HudInputProcessor.class)
     * both give the tag HudInputProcessor; a String is used as the tag as it is.
     */
    public Logger(Object owner) {
        if (owner instanceof String) {
            tag = (String) owner;
        } else if (owner instanceof Class) {
            tag = ((Class<?>) owner).getSimpleName();
        } else {
            tag = owner.getClass().getSimpleName();
        }
    }

    public void log(String message) {
        log(tag, message);
    }

    /**
     * info and log both go through Gdx.app.log; only debug uses Gdx.app.debug, which libGDX prints
     * only at the debug log level.
     */
    public void info(String message) {
        log(tag, message);
    }

    public void debug(String message) {
        if (Gdx.app != null) {
            Gdx.app.debug(tag, message);
        } else {
            System.out.println(tag + ": " + message);
        }
    }

    /** Logs a line without an owner. */
    public static void log(Object message) {
        log("Logger", String.valueOf(message));
    }

    public static void log(String tag, String message) {
        if (Gdx.app != null) {
            Gdx.app.log(tag, message);
        } else {
            System.out.println(tag + ": " + message);
        }
    }
}
