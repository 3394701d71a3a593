/*
 * Stand-in for the Greenfoot engine's UserInfo, which these machines cannot get: the local player's
 * record, stored in storage.csv in the working directory.
 */
package greenfoot;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The stored record of the local player
 */
public class UserInfo
{
    private static final Path storage = Path.of("storage.csv");

    private int score;

    /** Storage is always there: it is a local file */
    public static boolean isStorageAvailable()
    {
        return true;
    }

    /** Returns the local player's record, as last stored */
    public static UserInfo getMyInfo()
    {
        // Never null here, where Greenfoot gives null with no storage or no user; store() below
        // throws on failure instead of returning false.
        UserInfo info = new UserInfo();
        try
        {
            if (Files.exists(storage))
                info.score = Integer.parseInt(Files.readString(storage).trim());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return info;
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    /** Saves this record in storage.csv */
    public boolean store()
    {
        try
        {
            Files.writeString(storage, score + "\n");
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return true;
    }
}
