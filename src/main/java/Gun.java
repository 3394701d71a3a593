/**
 * Gun Actor Class
 */
public class Gun extends Respawnable
{
    public Gun()
    {
        super("gun.jpg");
    }

    public void act()
    {
        super.act();
    }

    public void specificInteract(Minion theMinion)
    {
        // Each gun pickup adds 6 health points, and setHP caps the total at maxHP.
        theMinion.adjustHP(6);
    }
}
