/*
 * Stand-in for the Greenfoot engine's World, which these machines cannot get: a bounded grid of cells
 * that holds actors. It has no window; the host runs the acts.
 */
package greenfoot;

import java.util.ArrayList;
import java.util.List;

/**
 * A world of worldWidth by worldHeight cells of cellSize pixels
 */
public class World
{
    private final int width;
    private final int height;
    private final int cellSize;
    private final List<Actor> actors = new ArrayList<>();

    public World(int worldWidth, int worldHeight, int cellSize)
    {
        width = worldWidth;
        height = worldHeight;
        this.cellSize = cellSize;
    }

    /** Does nothing; subclasses may act */
    public void act()
    {

    }

    /** Puts the actor into this world at the cell (x, y) */
    public void addObject(Actor object, int x, int y)
    {
        object.world = this;
        object.setLocation(x, y);
        actors.add(object);
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getCellSize()
    {
        return cellSize;
    }

    /** Returns the actors of the given class in the order they were added */
    @SuppressWarnings("unchecked")
    public <A> List<A> getObjects(Class<A> cls)
    {
        List<A> found = new ArrayList<>();
        for (Actor actor : actors)
        {
            // A null cls throws NullPointerException here, where Greenfoot's getObjects(null)
            // returns every actor.
            if (cls.isInstance(actor))
                found.add((A) actor);
        }
        return found;
    }
}
