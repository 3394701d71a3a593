/*
 * Builds the one fixed level in its constructor, on a 27 by 22 grid of 25-pixel cells, and keeps
 * the Minion in a field so the host and the tests reach it directly; EndGame stops the run through
 * Greenfoot.stop().
 */
import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * The TVP world: a maze of Walls with Food, Guns, Lillas, the Minion and the InfoBoard
 */
public class TVPWorld extends World
{
    /** The board that shows the Minion's score and health points */
    public InfoBoard theInfoBoard;

    private Minion theMinion;

    /**
     * Constructor for objects of class TVPWorld: builds the level
     */
    public TVPWorld()
    {
        // The maze takes columns 0 to 22 and rows 0 to 21; the InfoBoard stands right of it.
        super(27, 22, 25);

        theInfoBoard = new InfoBoard();
        addObject(theInfoBoard, 25, 2);

        // Row 8 from column 4 to 18 is one wall of 15 cells; the tests use it at (5, 8) and (9,
        // 8).
        for (int x = 4; x <= 18; x++)
            addObject(new Wall(), x, 8);

        for (int y = 0; y <= 4; y++)
            addObject(new Wall(), 16, y);

        for (int y = 12; y <= 21; y++)
            addObject(new Wall(), 11, y);

        addObject(new Food(), 4, 2);
        addObject(new Food(), 6, 2);
        addObject(new Food(), 2, 12);
        addObject(new Food(), 20, 4);
        addObject(new Food(), 16, 18);

        addObject(new Gun(), 2, 4);
        addObject(new Gun(), 20, 12);

        addObject(new Lilla(), 12, 4);
        addObject(new Lilla(), 6, 16);

        // Added last, so in each act the Minion moves after every other actor.
        theMinion = new Minion();
        addObject(theMinion, 2, 2);
    }

    /** Returns the Minion in the TVP world */
    public Minion getMinion()
    {
        return theMinion;
    }

    /** Ends the game */
    public void EndGame()
    {
        Greenfoot.stop();
    }
}
