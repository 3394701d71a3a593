/*
 * Plays the game through Play.runAct, as the command-line host does, and checks cells, scores, HP
 * and pixels after chosen moves. Each test gets a new TVPWorld after deleting the stored score and
 * clearing the stopped flag, since both outlive a test.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;
import greenfoot.UserInfo;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the game, played through TVPWorld as the example plays it
 */
public class TVPWorldTest
{
    private TVPWorld world;
    private Minion minion;

    @BeforeEach
    public void startGame() throws IOException
    {
        // Without the file, UserInfo.getMyInfo() reports score 0, so a score stored by an earlier
        // test cannot leak in.
        Files.deleteIfExists(Path.of("storage.csv"));
        Greenfoot.start();
        world = new TVPWorld();
        minion = world.getMinion();
    }

    @Test
    public void startBuildsTheLevelWithAllImages()
    {
        assertEquals(1, world.getObjects(Minion.class).size());
        assertEquals(1, world.getObjects(InfoBoard.class).size());
        assertEquals(2, world.getObjects(Lilla.class).size());
        assertEquals(2, world.getObjects(Gun.class).size());
        assertTrue(world.getObjects(Food.class).size() >= 4);
        assertFalse(world.getObjects(Wall.class).isEmpty());

        Play.runAct(world, "");

        for (Actor actor : world.getObjects(Actor.class))
        {
            if (actor != minion)
                assertNotNull(actor.getImage());
        }
        assertEquals(0, minion.getScore());
        assertEquals(0, minion.getHP());
    }

    @Test
    public void arrowKeysMoveTheMinionOneCellEachAndTwoKeysDiagonally()
    {
        // From the start at (2, 2), right gives (3, 2), down and right together add (1, 1) for (4,
        // 3), and up left undoes that.
        Play.runAct(world, "right");
        assertEquals(new Point(3, 2), cellOf(minion));

        Play.runAct(world, "down right");
        assertEquals(new Point(4, 3), cellOf(minion));

        Play.runAct(world, "up left");
        assertEquals(new Point(3, 2), cellOf(minion));
    }

    @Test
    public void wallsAndEdgesStopTheMinion()
    {
        // (5, 8) holds a Wall from the row-8 line, so down must leave the Minion at (5, 7).
        minion.setLocation(5, 7);
        Play.runAct(world, "down");
        assertEquals(new Point(5, 7), cellOf(minion));

        // Column 23 is still inside the 27-wide world, so setLocation would not clamp it; the test
        // expects the game itself to stop the Minion at column 22.
        minion.setLocation(22, 21);
        Play.runAct(world, "right down");
        assertEquals(new Point(22, 21), cellOf(minion));

        minion.setLocation(0, 0);
        Play.runAct(world, "left up");
        assertEquals(new Point(0, 0), cellOf(minion));
    }

    @Test
    public void foodScoresOnceAndRespawnsOnThe600thAct()
    {
        Food food = (Food) actorAt(Food.class, 4, 2);

        Play.runAct(world, "right");
        Play.runAct(world, "right");
        assertEquals(1, minion.getScore());
        assertTrue(shows(food, "empty_25.jpg"));

        Play.runAct(world, "left");
        Play.runAct(world, "right");
        assertEquals(1, minion.getScore());

        // Two acts have passed since the food was eaten.
        for (int act = 3; act < 600; act++)
            food.act();
        assertFalse(food.isObjectActive());
        // With the two runAct calls, the loop brings the food to 2 + 597 = 599 acts since it was
        // eaten, still inactive; this call is the 600th and brings it back.
        food.act();
        assertTrue(food.isObjectActive());
        assertTrue(shows(food, "banan.png"));
    }

    @Test
    public void gunRestoresSixHP()
    {
        Gun gun = (Gun) actorAt(Gun.class, 2, 4);

        // The Gun at (2, 4) is reached on the second step down, taking HP from 0 to 6.
        Play.runAct(world, "down");
        Play.runAct(world, "down");

        assertEquals(6, minion.getHP());
        assertFalse(gun.isObjectActive());
        assertTrue(shows(gun, "empty_25.jpg"));
    }

    @Test
    public void meetingLillaCostsFiveHPAndScoresThree()
    {
        minion.setHP(10);
        Lilla lilla = new Lilla();
        world.addObject(lilla, 3, 2);

        // The Lilla is right next to the Minion, so one step right meets it: HP 10 - 5 = 5 and
        // score 0 + 3 = 3.
        Play.runAct(world, "right");

        assertEquals(5, minion.getHP());
        assertEquals(3, minion.getScore());
        assertFalse(lilla.isObjectActive());
        assertTrue(shows(lilla, "empty_25.jpg"));
    }

    @Test
    public void lillaChasesTheMinionFromExactlyFiveCells()
    {
        Lilla lilla = new Lilla();
        world.addObject(lilla, 5, 6);

        // From (2, 2) the Lilla is 3 across and 4 down, a straight distance of 5; (4, 5) is one
        // diagonal step toward the Minion.
        assertEquals(new Point(4, 5), firstMoveOf(lilla));
    }

    @Test
    public void farLillaWandersOnAboutThirtyPercentOfActs()
    {
        minion.setLocation(0, 0);
        Lilla lilla = new Lilla();
        world.addObject(lilla, 18, 16);

        Set<Point> steps = new HashSet<>();
        int moves = 0;
        for (int act = 0; act < 300; act++)
        {
            Point before = cellOf(lilla);
            lilla.act();
            Point after = cellOf(lilla);
            if (!after.equals(before))
            {
                moves++;
                steps.add(new Point(after.x - before.x, after.y - before.y));
            }
        }
        // At 30 percent, 300 acts give about 90 moves; the bounds 30 and 130 leave room for
        // chance, and more than one distinct step shows that the direction varies.
        assertTrue(moves > 30 && moves < 130, moves + " moves in 300 acts");
        assertTrue(steps.size() > 1);
    }

    @Test
    public void lillaLurksAfterAWallBlocksItsChase()
    {
        minion.setLocation(9, 6);
        Lilla lilla = new Lilla();
        // The Minion is 3 cells straight above; firstMoveOf gives up after 1000 acts, so a Lilla
        // that never leaves (9, 9) fails.
        world.addObject(lilla, 9, 9);

        // Chasing alone would try the Wall at (9, 8) forever; lurking steps elsewhere.
        assertNotEquals(new Point(9, 9), firstMoveOf(lilla));
    }

    @Test
    public void lillaNeverEntersAWallNorPassesColumn22()
    {
        // These Walls close the left, upper and upper-left neighbours of (22, 21); the others lie
        // past column 22 or below the last row, so staying put is the only allowed move.
        world.addObject(new Wall(), 21, 20);
        world.addObject(new Wall(), 21, 21);
        world.addObject(new Wall(), 22, 20);
        Lilla lilla = new Lilla();
        world.addObject(lilla, 22, 21);

        for (int act = 0; act < 300; act++)
            lilla.act();

        assertEquals(new Point(22, 21), cellOf(lilla));
    }

    @Test
    public void infoBoardRedrawsScoreAndHPOnEveryChange()
    {
        int[] start = pixels(world.theInfoBoard.getImage());
        minion.setHP(6);
        int[] withHP = pixels(world.theInfoBoard.getImage());
        assertFalse(Arrays.equals(start, withHP));

        minion.setScore(1);
        // A second world with score 1 but HP 0 must draw differently from score 1 with HP 6, so
        // the HP is drawn and not only the score.
        TVPWorld scoreOnly = new TVPWorld();
        scoreOnly.getMinion().setScore(1);
        int[] withBoth = pixels(world.theInfoBoard.getImage());
        assertFalse(Arrays.equals(withHP, withBoth));
        assertFalse(Arrays.equals(pixels(scoreOnly.theInfoBoard.getImage()), withBoth));
    }

    @Test
    public void hpAndScoreStopAtTheirMaximum()
    {
        minion.setHP(98);
        minion.adjustHP(6);
        assertEquals(100, minion.getHP());

        minion.setScore(300);
        int[] atMax = pixels(world.theInfoBoard.getImage());
        // Score 300 + 3 stays 300, and the board must stay the same pixel for pixel.
        minion.adjustScore(3);
        assertEquals(300, minion.getScore());
        assertArrayEquals(atMax, pixels(world.theInfoBoard.getImage()));
    }

    @Test
    public void deathEndsTheGameAndStoresTheScore()
    {
        Lilla lilla = new Lilla();
        world.addObject(lilla, 3, 2);

        // The Minion starts at 0 HP, so the Lilla's 5 takes it to -5: the game ends, the stopped
        // flag is set and the score of 3 is stored.
        Play.runAct(world, "right");

        assertEquals(-5, minion.getHP());
        assertTrue(minion.isGameOver());
        assertTrue(Greenfoot.isStopped());
        assertTrue(shows(minion, "cross_25.jpg"));
        assertEquals(3, UserInfo.getMyInfo().getScore());

        // get(0) is the Lilla that TVPWorld added at (12, 4).
        Lilla other = world.getObjects(Lilla.class).get(0);
        Point otherCell = cellOf(other);
        // The stub's stop() does not halt acts, so these 50 acts do run; the game itself must keep
        // the Minion and the other Lilla still.
        for (int act = 0; act < 50; act++)
            Play.runAct(world, "down");
        assertEquals(new Point(3, 2), cellOf(minion));
        assertEquals(otherCell, cellOf(other));
        assertFalse(lilla.isObjectActive());
    }

    @Test
    public void zeroHPIsAliveAndALowerScoreIsNotStored()
    {
        UserInfo stored = UserInfo.getMyInfo();
        stored.setScore(10);
        stored.store();

        // 5 - 5 = 0 HP must not end the game.
        minion.setHP(5);
        world.addObject(new Lilla(), 3, 2);
        Play.runAct(world, "right");
        assertEquals(0, minion.getHP());
        assertFalse(minion.isGameOver());

        // This Lilla is one cell below (3, 2); meeting it ends the game with a score of 3 + 3 = 6,
        // lower than the stored 10, which must stay.
        world.addObject(new Lilla(), 3, 3);
        Play.runAct(world, "down");
        assertTrue(minion.isGameOver());
        assertEquals(6, minion.getScore());
        assertEquals(10, UserInfo.getMyInfo().getScore());
    }

    /** Acts the Lilla alone until it leaves its cell, and returns the cell it moved to */
    private Point firstMoveOf(Lilla lilla)
    {
        Point start = cellOf(lilla);
        // The 1000-act cap ends the loop for a Lilla that never moves, which then gets its start
        // cell back.
        for (int act = 0; act < 1000 && cellOf(lilla).equals(start); act++)
            lilla.act();
        return cellOf(lilla);
    }

    private Actor actorAt(Class<? extends Actor> cls, int x, int y)
    {
        for (Actor actor : world.getObjects(cls))
        {
            if (actor.getX() == x && actor.getY() == y)
                return actor;
        }
        return null;
    }

    private static Point cellOf(Actor actor)
    {
        return new Point(actor.getX(), actor.getY());
    }

    private static boolean shows(Actor actor, String imageFile)
    {
        return Arrays.equals(pixels(actor.getImage()), pixels(new GreenfootImage(imageFile)));
    }

    private static int[] pixels(GreenfootImage image)
    {
        BufferedImage awtImage = image.getAwtImage();
        return awtImage.getRGB(0, 0, awtImage.getWidth(), awtImage.getHeight(), null, 0, awtImage.getWidth());
    }
}
