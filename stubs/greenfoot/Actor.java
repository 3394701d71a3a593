/*
 * Stand-in for the Greenfoot engine's Actor, which these machines cannot get: an object on a cell of
 * a World, with an image.
 */
package greenfoot;

/**
 * An object that lives in a World
 */
public class Actor
{
    /** The world this actor is in, set by World.addObject */
    World world;

    private int x;
    private int y;
    private GreenfootImage image;

    /** Does nothing; subclasses act */
    public void act()
    {

    }

    public World getWorld()
    {
        return world;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    /** Moves to the cell (x, y), kept inside the bounded world */
    public void setLocation(int x, int y)
    {
        // Outside a world this throws NullPointerException and getX()/getY() give 0, where
        // Greenfoot throws IllegalStateException for an actor not in a world.
        this.x = Math.max(0, Math.min(x, world.getWidth() - 1));
        this.y = Math.max(0, Math.min(y, world.getHeight() - 1));
    }

    /** Sets the image loaded from images/filename */
    public void setImage(String filename)
    {
        setImage(new GreenfootImage(filename));
    }

    public void setImage(GreenfootImage image)
    {
        this.image = image;
    }

    public GreenfootImage getImage()
    {
        return image;
    }

    /** Returns one other actor of the class cls on the cell (getX() + dx, getY() + dy), or null */
    protected Actor getOneObjectAtOffset(int dx, int dy, Class<?> cls)
    {
        for (Object other : world.getObjects(cls))
        {
            Actor actor = (Actor) other;
            if (actor != this && actor.x == x + dx && actor.y == y + dy)
                return actor;
        }
        return null;
    }
}
