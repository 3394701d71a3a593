/**
 * Lilla Actor Class
 */
public class Lilla extends Moving
{
    public Lilla()
    {
        // Chases within 5.0 cells, lurks 10 moves after a blocked chase, and moves on 30% of acts.
        super("lilla.png", 5.0, 10, 30);
    }

    public void act()
    {
        super.act();
    }

    public void specificInteract(Minion theMinion)
    {
        theMinion.adjustHP(-5);
        theMinion.adjustScore(3);
    }
}
