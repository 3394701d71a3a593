import greenfoot.Actor;

/**
 * Wall Actor Class
 */
public class Wall extends Actor
{                           
    /**
     * Act - do whatever the Wall wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act()
    {
        // The image is set in act rather than the constructor, so it is set again on every act.
        setImage("wall.jpg");
    }
}
