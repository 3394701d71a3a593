import greenfoot.Actor;

/**
 * Abstract super class for interactable objects in TVP-world
 */
public abstract class Interactable extends Actor
{
    public void act()
    {

    }
    
    /** Interact with the given Minion */
    public abstract void interact(Minion theMinion);
    
    /** Returns the Minion in the TVP world */
    public Minion getMinion()
    {
        // Works only while this actor is in a TVPWorld; otherwise the cast or the world lookup
        // fails.
        return ((TVPWorld) getWorld()).getMinion();
    }
}
