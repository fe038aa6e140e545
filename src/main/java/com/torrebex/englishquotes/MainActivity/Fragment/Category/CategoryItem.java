package com.torrebex.englishquotes.MainActivity.Fragment.Category;

/**
 * One Category tab row: the category's icon resource and its display name.
 */
public class CategoryItem {
    int categoryIcon;
    String categoryText;

    public CategoryItem(int categoryIcon, String categoryText) {
        this.categoryIcon = categoryIcon;
        this.categoryText = categoryText;
    }

    public int getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryText() {
        return categoryText;
    }
}
