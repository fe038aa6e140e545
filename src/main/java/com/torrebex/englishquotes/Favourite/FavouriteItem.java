/*
 * Value object for one favourites card: the display colour and background image resource picked
 * when the list loads, plus the stored status, key, quote text (optionally "text*author"),
 * category name and category icon resource.
 */
package com.torrebex.englishquotes.Favourite;

public class FavouriteItem {
    /**
     * keyString links the card to its rows in both tables and names its saved image file.
     */
    String mainString, keyString, categoryName, favouriteStatusString;
    int colorCombination, backgroundImage,  favouriteIcon;


    /**
     * Argument order differs from the field declarations; callers pass colour, background, status,
     * key, text, category, then icon.
     */
    public FavouriteItem(int colorCombination, int backgroundImage, String favouriteStatusString, String keyString, String mainString, String categoryName, int favouriteIcon) {
        this.colorCombination = colorCombination;
        this.backgroundImage = backgroundImage;
        this.favouriteIcon = favouriteIcon;
        this.favouriteStatusString = favouriteStatusString;
        this.keyString = keyString;
        this.mainString = mainString;
        this.categoryName = categoryName;


    }

    public int getColorCombination() {
        return colorCombination;
    }

    public void setColorCombination(int colorCombination) {
        this.colorCombination = colorCombination;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getFavouriteIcon() {
        return favouriteIcon;
    }

    public void setFavouriteIcon(int favouriteIcon) {
        this.favouriteIcon = favouriteIcon;
    }

    public String getFavouriteStatusString() {
        return favouriteStatusString;
    }

    public void setFavouriteStatusString(String favouriteStatusString) {
        this.favouriteStatusString = favouriteStatusString;
    }

    public String getKeyString() {
        return keyString;
    }

    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }

    public String getMainString() {
        return mainString;
    }

    public void setMainString(String mainString) {
        this.mainString = mainString;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
