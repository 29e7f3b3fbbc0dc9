package com.project.logic;

/**
 * One quiz entry: the logo's drawable name and the club name shown to the player.
 */
public class Item {
    public String id;
    public String name;

    public Item(String id, String name){
        this.id = id;
        this.name = name;
    }
}
