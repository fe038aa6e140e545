package com.torrebex.englishquotes.MainActivity.Fragment.Author;

/**
 * One Author tab row; the text has the form "name=count".
 */
public class AuthorModel {
    String authorName;

    public AuthorModel(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorName() {
        return authorName;
    }
}
