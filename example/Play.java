/*
 * Runs the TVP game with no window. For each line of standard input it holds the keys the line
 * names, acts the world and every actor once, and prints the Minion's cell, score and HP and each
 * Lilla's cell. The run ends when input runs out or once Greenfoot.stop() has been called, and the
 * final board is then saved as world.png. The tests play their acts through runAct too.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;

/**
 * Does Greenfoot's part: creates the TVPWorld and runs one act for each line of standard input, the
 * line naming the arrow keys held during that act (down, up, right, left; empty for none)
 */
public class Play
{
    public static void main(String[] args) throws IOException
    {
        TVPWorld world = new TVPWorld();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        int actNumber = 0;
        String line;

        // isStopped() is tested before readLine(), so once an act stops the game no further input
        // line is read or acted.
        while (!Greenfoot.isStopped() && (line = input.readLine()) != null)
        {
            runAct(world, line);
            actNumber++;

            Minion minion = world.getMinion();
            StringBuilder report = new StringBuilder("act " + actNumber + ": Minion (" + minion.getX()
                + ", " + minion.getY() + ") score " + minion.getScore() + " HP " + minion.getHP());
            for (Lilla lilla : world.getObjects(Lilla.class))
                report.append(", Lilla (" + lilla.getX() + ", " + lilla.getY() + ")");
            System.out.println(report);
        }
        System.out.println("Game over.");

        ImageIO.write(draw(world), "png", new File("world.png"));
    }

    /** Holds the keys named in the line, then calls act() on the world and on each actor in it */
    public static void runAct(TVPWorld world, String keys)
    {
        // setKeysDown replaces the whole set, so the previous act's keys are released; a blank
        // line holds none, and any run of whitespace separates the names.
        Greenfoot.setKeysDown(keys.isBlank() ? new String[0] : keys.trim().split("\\s+"));
        world.act();
        // The world acts first, then each actor in the order it was added, so the Minion, added
        // last by TVPWorld, moves after the Lillas.
        for (Actor actor : world.getObjects(Actor.class))
            actor.act();
    }

    /** Draws the world white, with each actor's image centred on its cell */
    private static BufferedImage draw(TVPWorld world)
    {
        int cell = world.getCellSize();
        BufferedImage picture = new BufferedImage(world.getWidth() * cell, world.getHeight() * cell,
            BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, picture.getWidth(), picture.getHeight());

        for (Actor actor : world.getObjects(Actor.class))
        {
            GreenfootImage image = actor.getImage();
            if (image != null)
            {
                BufferedImage awtImage = image.getAwtImage();
                graphics.drawImage(awtImage, actor.getX() * cell + cell / 2 - awtImage.getWidth() / 2,
                    actor.getY() * cell + cell / 2 - awtImage.getHeight() / 2, null);
            }
        }
        return picture;
    }
}
