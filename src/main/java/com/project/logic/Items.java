package com.project.logic;

import java.util.HashMap;
import java.util.Map;

/**
 * The loaded quiz items, numbered from 1 in the order of the order file.
 */
public class Items {
    private static Items singleton = null;
    private Map<Integer, Item> items = new HashMap<Integer, Item>();

    public static Items singleton(){
        if( Items.singleton == null ){
            Items.singleton = new Items();
        }
        return Items.singleton;
    }

    // null when no item has that number
    public Item get(int n){
        return items.get(n);
    }
    public int size(){
        return items.size();
    }
    void clear(){
        items.clear();
    }
    void put(int n, Item item){
        items.put(n, item);
    }
}
