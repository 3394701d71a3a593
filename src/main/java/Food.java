/**
 * Food Actor Class
 */
public class Food extends Respawnable
{
    /** Creates a Respawnable with the appropriate image file */
    public Food()
    {
        super("banan.png");
    }

    public void act()
    {
        super.act();
    }

    public void specificInteract(Minion theMinion)
    {
        // Adds one point; Respawnable.interact has already despawned this food.
        theMinion.adjustScore(1);
    }
}
