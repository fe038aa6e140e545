/*
 * Holds one quote row: its serial number, color and background ids, favourite status text, key and
 * quote text. Besides the constructor, setFavouriteStatusString is the one method that changes a
 * field.
 */
package com.torrebex.englishquotes;

public class QuotesItem {
    int serialNumber, colorCombination, backgroundImage;
    String favouriteStatusString, keyString, mainString;

    public QuotesItem(int serialNumber, int colorCombination, int backgroundImage,
                      String favouriteStatusString, String keyString, String mainString) {
        this.serialNumber = serialNumber;
        this.colorCombination = colorCombination;
        this.backgroundImage = backgroundImage;
        this.favouriteStatusString = favouriteStatusString;
        this.keyString = keyString;
        this.mainString = mainString;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getColorCombination() {
        return colorCombination;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public String getFavouriteStatusString() {
        return favouriteStatusString;
    }

    /**
     * The status is kept as text, so callers compare it with strings rather than booleans.
     */
    public void setFavouriteStatusString(String favouriteStatusString) {
        this.favouriteStatusString = favouriteStatusString;
    }

    public String getKeyString() {
        return keyString;
    }

    public String getMainString() {
        return mainString;
    }


}
