/*
 * Wandering and chasing behaviour for respawnable pickups that move on the grid. On each act,
 * while the Minion is alive, the respawn countdown runs first. If the object is active, its mental
 * state is then worked out again from the lurking timer and the distance to the Minion, and a
 * random roll against speed decides whether to take one step. Passive and lurking steps are
 * random, and aggressive steps head toward the Minion. A blocked chase starts a lurking spell.
 */
import greenfoot.Actor;

import java.util.Random;

/**
 * Moving Interactable Actor Class
 */
public abstract class Moving extends Respawnable
{
    private MentalState theMentalState = MentalState.passive;
    /**
     * Lurking moves still left; while above zero, the state stays lurking whatever the distance.
     */
    private int lurkingTimer = 0;
    
    private double aggressionRadius;
    private int lurkingMaxTime;
    /**
     * Percent chance of a step per active act, compared against a roll of 0 to 99.
     */
    private int speed;
    
    private enum MentalState
    {
        passive, aggressive, lurking
    }

    public Moving(String theImageFile, double aggressionRadius, int lurkingMaxTime, int speed)
    {
        super(theImageFile);
        
        this.aggressionRadius = aggressionRadius;
        this.lurkingMaxTime = lurkingMaxTime;
        this.speed = speed;
    }

    public void act()
    {     
        // When the game is over, both movement and the respawn countdown freeze.
        if(!getMinion().isGameOver())
        {
            super.act();
            
            if(isObjectActive())
            {
                theMentalState = calculateMentalState();

                Random generator = new Random();
                // With speed 30, rolls 0 to 29 move, which is 30 of 100 outcomes.
                int randomNumber = generator.nextInt(100);
                if(randomNumber < speed)
                    move();
            }
        }
    }

    private void move()
    {
        switch(theMentalState)
        {
            case passive:
                movePassive();
                break;
            case aggressive:
                moveAggressive();
                break;
            case lurking:
                moveLurking();
                break;
            default:
                break;
        }
    }

    private void movePassive()
    {
        Random generator = new Random();

        // A value of -1, 0 or 1 per axis gives nine possible steps, including standing still and
        // diagonals.
        int xNext = generator.nextInt(3) - 1;
        int yNext = generator.nextInt(3) - 1;

        if (canMoveRelative(xNext, yNext))
            moveRelative(xNext, yNext);
    }

    private void moveAggressive()
    {
        int xDiff = getMinion().getX() - getX();
        int yDiff = getMinion().getY() - getY();

        int xRel = 0;
        int yRel = 0;

        // Minion 3 cells left and 2 below gives a step of (-1, +1); a zero difference keeps that
        // axis still.
        if (xDiff < 0)
            xRel = -1;

        if (xDiff > 0)
            xRel = 1;

        if (yDiff < 0)
            yRel = -1;

        if (yDiff > 0)
            yRel = 1;

        // A blocked chase step sets the lurking timer so that random moves can get around the
        // wall.
        if (canMoveRelative(xRel, yRel))
            moveRelative(xRel, yRel);
        else
            lurkingTimer = lurkingMaxTime;
    }

    private void moveLurking()
    {
        // The countdown runs only when a move happens, so lurking lasts lurkingMaxTime moves, not
        // acts.
        lurkingTimer--;
        movePassive();
    }

    private boolean canMoveRelative(int xRelative, int yRelative)
    {
        // Uses the same x 23 and y 22 limits as the Minion's own movement checks.
        if ((getX() + xRelative) >= 23)
            return false;

        if ((getY() + yRelative) >= 22)
            return false;
            
        Actor anObject = getOneObjectAtOffset(xRelative, yRelative, Wall.class);

        return anObject == null;
    }

    private void moveRelative(int xRelative, int yRelative)
    {
        setLocation(getX() + xRelative, getY() + yRelative);
    }

    private MentalState calculateMentalState()
    {
        // Lurking comes first, so a nearby Minion is ignored until the timer reaches zero.
        if (lurkingTimer > 0)
            return MentalState.lurking;

        // A distance of exactly 5.0 against a radius of 5.0 still counts as aggressive.
        if (distanceToMinion() > aggressionRadius)
            return MentalState.passive;
        else
            return MentalState.aggressive;
    }

    private double distanceToMinion()
    {
        int xMinion = getMinion().getX();
        int yMinion = getMinion().getY();

        double xDiff = getX() - xMinion;
        double yDiff = getY() - yMinion;

        // Euclidean distance in cells: offsets of 3 and 4 give 5.0.
        return Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }
}
