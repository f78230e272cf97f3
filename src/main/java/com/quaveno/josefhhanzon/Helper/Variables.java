/*
 * Holds three process-wide lists in static fields: key/value maps, categories and offers. Each has
 * a static getter and setter, so any code can read or replace them without an instance. Getters
 * hand out the live list, so edits made through one caller are seen by all others. A setter swaps
 * the reference, so lists fetched earlier keep pointing at the old contents.
 */
package com.quaveno.josefhhanzon.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Variables{

    private static ArrayList<HashMap<String, String>> hashData = new ArrayList<>();

    private static List<Category> categories = new ArrayList<>();

    private static ArrayList<Offer> offerwallList2=new ArrayList<>();

    public static ArrayList<Offer> getOfferwallList2() {
        return offerwallList2;
    }

    public static void setOfferwallList2(ArrayList<Offer> offerwallList2) {
        Variables.offerwallList2 = offerwallList2;
    }

    public static ArrayList<HashMap<String, String>> getHashData() {
        return hashData;
    }

    public static void setHashData(ArrayList<HashMap<String, String>> hashData) {
        Variables.hashData = hashData;
    }

    public static List<Category> getCategories() {
        return categories;
    }

    public static void setCategories(List<Category> categories) {
        Variables.categories = categories;
    }
}
