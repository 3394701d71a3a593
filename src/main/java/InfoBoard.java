import greenfoot.Actor;
import greenfoot.GreenfootImage;

import java.awt.Color;
import java.awt.Font;

/**
 * Class for board showing important information to the user
 * 
 * Information and updating of information is done using InfoItemType and updateInfoItem()
 */
public class InfoBoard extends Actor
{
    /** Height of the info board */
    private static final int boardHeight = 80;
    /**
     * Width of the info board; the board is 80 by 80 pixels.
     */
    private static final int boardWidth = 80;

    /** Default starting coordinate for printing texts */
    private static final int textStartX = 15;
    /**
     * Baseline y of the score text, in pixels from the top of the board.
     */
    private static final int textScoreStartY = 35;
    /**
     * Baseline y of the health points text, on its own line under the score text.
     */
    private static final int textHPStartY = 60;

    /**
     * Pairs a label with a value; toString gives text such as "Score: 12".
     */
    private class InfoItem
    {
        private int itemData;
        private String itemText;

        public InfoItem(String text)
        {
            itemText = text;
        }

        public void setItemData(int data)
        {
            itemData = data;
        }

        public int getItemData()
        {
            return itemData;
        }

        public String toString()
        {
            return itemText + ": " + itemData;
        }
    }
    
    private InfoItem scoreInfo;
    private InfoItem hpInfo;

    /** Enumerated type for each info item part of the info board */
    public enum InfoItemType
    {
        hp, score
    }

    /**
     * Act - do whatever the InfoBoard wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act()
    {

    }

    /**
     * Constructor for objects of class InfoBoard
     */
    public InfoBoard()
    {
        scoreInfo = new InfoItem("Score");
        hpInfo = new InfoItem("HP");
        
        // Starts the score at zero so the first image reads "Score: 0".
        updateInfoItem(InfoItemType.score, 0);

        updateInfoBoard();
    }

    /** Updates the value of the given info item and redraws the info board */
    public void updateInfoItem(InfoItemType itemType, int value)
    {
        switch(itemType)
        {
            case score:
                scoreInfo.setItemData(value);
                break;
            case hp:
                hpInfo.setItemData(value);
                break;
            default:
                break;
        }
        
        updateInfoBoard();
    }

    /** Helper method for updating the look of the info board */
    private void updateInfoBoard()
    {
        // A fresh image is built on every update so earlier text never shows through.
        GreenfootImage image = createBoard(boardWidth, boardHeight);
        
        drawScore(image);
        drawHP(image);

        setImage(image);
    }

    /** Creates the base board image that the info board uses to show information */
    private GreenfootImage createBoard(int x, int y)
    {
        GreenfootImage image = new GreenfootImage(x, y);
        image.setColor(Color.WHITE);
        // Fills the whole image so the board is opaque white under the text.
        image.fillRect(0, 0, x, y);

        return image;
    }
    
    /** Helper method for drawing out the score text on the info board */
    private void drawScore(GreenfootImage image)
    {
        drawText(image, scoreInfo.toString(), textStartX, textScoreStartY);
    }

    /** Helper method for drawing out the health points text on the info board */
    private void drawHP(GreenfootImage image)
    {
        drawText(image, hpInfo.toString(), textStartX, textHPStartY);
    }

    //* Helperfunction for drawing text to the info board at given coordinates */
    private void drawText(GreenfootImage image, String text, int x, int y)
    {
        // Font and colour are set on the image itself, so later draws on it use them too.
        Font font = image.getFont();
        font = font.deriveFont(18);
        image.setFont(font);
        image.setColor(Color.BLACK);
        image.drawString(text, x, y);
    }
}
