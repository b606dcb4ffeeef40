// Stand-in for Bukkit's BookMeta: a book's author, title and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {
    private String author;
    private String title;
    private List<String> pages = new ArrayList<>();

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public boolean setTitle(String title) {
        this.title = title;
        // This stub always returns true, while Bukkit returns false and keeps the old title when
        // the new one is too long.
        return true;
    }

    public List<String> getPages() {
        return new ArrayList<>(pages);
    }

    public void addPage(String... text) {
        for (String page : text) pages.add(page);
    }

    @Override
    public BookMeta clone() {
        BookMeta copy = (BookMeta) super.clone();
        copy.pages = new ArrayList<>(pages);
        return copy;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && author == null && title == null && pages.isEmpty();
    }
}
