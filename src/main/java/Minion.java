import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.UserInfo;

/**
 * Class for the hero of the TVP-world
 */
public class Minion extends Actor
{
    /** Initial starting health points */
    public static final int initHP = 0;
    
    /** Maximum value for health points */
    public static final int maxHP = 100;
    
    /** Initial starting score */
    public static final int initScore = 0;
    
    /** Maximum value for score */
    public static final int maxScore = 300;
    
    /** Minion's health points */
    private int healthPoints = initHP;
    
    /** Minion's score */
    public int score = initScore;
    
    private boolean gameOver = false;
    
    /** Returns the current health points */
    public int getHP()
    {
        return healthPoints;
    }
    
    /** Sets the current health point to the given newHP value. Capped to maxHP if necessary. */
    public void setHP(int newHP)
    {
        // Only the top is capped; values below zero are kept so isDead can detect them. The board
        // update needs a TVPWorld.
        healthPoints = newHP;

        if(healthPoints > maxHP)
            healthPoints = maxHP;
            
        ((TVPWorld)getWorld()).theInfoBoard.updateInfoItem(InfoBoard.InfoItemType.hp, healthPoints);
    }
    
    /** Changes the current health points by adding the given change value to it */
    public void adjustHP(int change)
    {
        int newHP = getHP() + change;
        setHP(newHP);
    }
    
    /** Returns the current score */
    public int getScore()
    {
        return score;
    }
    
    /** Sets the current score to the given newScore value. Capped to maxScore if necessary. */
    public void setScore(int newScore)
    {
        score = newScore;

        // The score caps at maxScore; for example, 299 plus 3 stores 300.
        if(score > maxScore)
            score = maxScore;

        ((TVPWorld)getWorld()).theInfoBoard.updateInfoItem(InfoBoard.InfoItemType.score, score);
    }
    
    /** Changes the current score by adding the given change value to it */
    public void adjustScore(int change)
    {
        int newScore = getScore() + change;
        setScore(newScore);
    }

    /**
     * Act - do whatever the Minion wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act()
    {
        // After death nothing moves or interacts, so doDeathBehavior runs only once.
        if(!gameOver)
        {
            // Move first, then interact with whatever is on the new cell, then check whether that
            // killed the Minion.
            move();
            interactWithObject(getInteractableObject());
            if (isDead())
                doDeathBehavior();
        }
    }
    
    /** Move the Minion using the arrow keys (down, up, right, left). Will not run into walls */
    private void move()
    {
        // Each key is checked on its own, from the position left by earlier moves, so two keys can
        // move diagonally in one act.
        if (Greenfoot.isKeyDown("down") && canMoveRelative(0, +1))
            moveRelative(0, +1);

        if (Greenfoot.isKeyDown("up") && canMoveRelative(0, -1))
            moveRelative(0, -1);

        if (Greenfoot.isKeyDown("right") && canMoveRelative(+1, 0))
            moveRelative(+1, 0);

        if (Greenfoot.isKeyDown("left") && canMoveRelative(-1, 0))
            moveRelative(-1, 0);
    }

    /**
     * Returns true if the minion can move to the relative location (xRelative, yRelative),
     * false otherwise
     */
    public boolean canMoveRelative(int xRelative, int yRelative)
    {
        // Only the upper edges are checked here: x must stay below 23 and y below 22.
        if ((getX() + xRelative) >= 23)
            return false;

        if ((getY() + yRelative) >= 22)
            return false;
            
        // Blocked when any Wall is on the target cell.
        Actor anObject = getOneObjectAtOffset(xRelative, yRelative, Wall.class);

        return anObject == null;
    }

    /** Moves the minion to the relative location (xRelative, yRelative) */
    public void moveRelative(int xRelative, int yRelative)
    {
        setLocation(getX() + xRelative, getY() + yRelative);
    }
    
    /** Returns the Interactable object the Minion is standing on, null if Minion is not on any Interactable object */
    private Interactable getInteractableObject()
    {
        // If several Interactables share the cell, only one is returned and used in this act.
        Actor anObject = getOneObjectAtOffset(0, 0, Interactable.class);

        return (Interactable) anObject;
    }

    /** If theObject exists, call theObject's interact */
    private void interactWithObject(Interactable theObject)
    {
        if (theObject != null)
            theObject.interact(this);
    }

    /** If current health points is less than 0 returns true, false otherwise */
    private boolean isDead()
    {
        // Zero still counts as alive. From initHP 0, one Lilla hit (-5) gives -5 and ends the
        // game.
        return healthPoints < 0;
    }

    /** Death behaviour for when current health points is less than 0. Call this when isDead() returns true */
    private void doDeathBehavior()
    {
        setImage("cross_25.jpg");
        Greenfoot.playSound("death.wav");
        
        // Set before the world is told, so every later act skips the Minion logic.
        gameOver = true;
        
        ((TVPWorld) getWorld()).EndGame();

        if (UserInfo.isStorageAvailable())
        {
            UserInfo myInfo = UserInfo.getMyInfo();

            // The stored best is replaced only by a higher score.
            if (score > myInfo.getScore())
            {
                myInfo.setScore(score);
                myInfo.store();
            }

        }
    }
    
    public boolean isGameOver()
    {
        return gameOver;
    }
}
