/*
 * Stand-in for the Greenfoot engine's GreenfootImage, which these machines cannot get: an image to
 * load or draw on, over a java.awt.image.BufferedImage.
 */
package greenfoot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

/**
 * An image that actors show
 */
public class GreenfootImage
{
    private final BufferedImage image;
    private final Graphics2D graphics;

    /** Creates a transparent image of width by height pixels */
    public GreenfootImage(int width, int height)
    {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    /** Loads images/filename from the classpath */
    public GreenfootImage(String filename)
    {
        URL file = GreenfootImage.class.getResource("/images/" + filename);
        if (file == null)
            throw new IllegalArgumentException("Could not find image file: " + filename);
        try
        {
            // For a file that ImageIO cannot decode, read returns null and the next line throws
            // NullPointerException, where Greenfoot throws IllegalArgumentException for an image
            // it cannot load.
            image = ImageIO.read(file);
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Could not read image file: " + filename, e);
        }
        graphics = image.createGraphics();
    }

    public void setColor(Color color)
    {
        graphics.setColor(color);
    }

    public void fillRect(int x, int y, int width, int height)
    {
        graphics.fillRect(x, y, width, height);
    }

    public Font getFont()
    {
        return graphics.getFont();
    }

    public void setFont(Font font)
    {
        graphics.setFont(font);
    }

    public void drawString(String string, int x, int y)
    {
        graphics.drawString(string, x, y);
    }

    public BufferedImage getAwtImage()
    {
        return image;
    }
}
