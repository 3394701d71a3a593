/**
 * Respawnable Interactable Actor Class
 */
public abstract class Respawnable extends Interactable
{
    /**
     * Number of inactive acts before a despawned object reappears.
     */
    private static final int timeToRespawn = 600;

    private boolean isActive;
    private int timeLeftToRespawn;
    private String imageFile;

    public Respawnable(String theImageFile)
    {
        imageFile = theImageFile;
        // Objects start out active and showing their image.
        respawn();
    }

    public boolean isObjectActive()
    {
        return isActive;
    }

    public void act()
    {
        if(!isActive)
        {
            timeLeftToRespawn--;

            // After despawn sets 600, the object reappears on the 600th inactive act.
            if(timeLeftToRespawn == 0)
                respawn();
        }
    }
    
    public void respawn()
    {
        isActive = true;
        timeLeftToRespawn = 0;
        setImage(imageFile);
    }
    
    public void despawn()
    {
        isActive = false;
        timeLeftToRespawn = timeToRespawn;
        setImage("empty_25.jpg");
    }

    public void interact(Minion theMinion)
    {
        if (isActive)
        {
            // Despawning before the effect means each pickup applies only once, and later touches
            // do nothing until respawn.
            despawn();
            specificInteract(theMinion);
        }
    }
    
    public abstract void specificInteract(Minion theMinion);
}
