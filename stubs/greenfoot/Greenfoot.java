/*
 * Stand-in for the Greenfoot engine's Greenfoot class, which these machines cannot get: the keys that
 * the host says are held, sounds that are found but not heard (no sound device here), and stopping.
 */
package greenfoot;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Access to the keyboard, sound and the run of the game
 */
public class Greenfoot
{
    private static Set<String> keysDown = new HashSet<>();
    private static boolean stopped = false;

    /** Returns true when the key keyName is held in this act */
    public static boolean isKeyDown(String keyName)
    {
        return keysDown.contains(keyName);
    }

    /** Finds sounds/soundFile; nothing is heard */
    public static void playSound(String soundFile)
    {
        if (Greenfoot.class.getResource("/sounds/" + soundFile) == null)
            throw new IllegalArgumentException("Could not find sound file: " + soundFile);
    }

    /** Ends the run */
    public static void stop()
    {
        // This only sets the flag: unlike Greenfoot, whose stop() halts the act loop, acts go on
        // until the host checks isStopped().
        stopped = true;
    }

    /** For the host: starts the run */
    public static void start()
    {
        stopped = false;
    }

    /** For the host: returns true once stop() was called */
    public static boolean isStopped()
    {
        return stopped;
    }

    /** For the host: sets the keys held in the next act */
    public static void setKeysDown(String... keyNames)
    {
        keysDown = new HashSet<>(Arrays.asList(keyNames));
    }
}
