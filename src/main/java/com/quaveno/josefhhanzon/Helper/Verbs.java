/*
 * Converts strings in two ways: Base64 encoding, and a reversible numeric scheme. In that scheme
 * each character is shifted by a salt plus its position and written as a decimal number, with 'x'
 * between numbers; enc and dec are inverses, and decKey reverses the same scheme with a salt from
 * a different keyword.
 */
package com.quaveno.josefhhanzon.Helper;

import android.util.Base64;

public class Verbs {

    public static String encodeString(String input) {
        // getBytes uses the platform default charset, and Base64.DEFAULT wraps long output and
        // ends it with a newline.
        return Base64.encodeToString(input.getBytes(), Base64.DEFAULT);
    }


    /**
     * The salt is the sum of the keyword's char codes, so every call returns the same number.
     */
    public  static int saltKey(){
        int total=0;
        String keyword="PyV1ZfWeaxQw";
        for (int i=0;i<keyword.length();i++){
            total+=keyword.charAt(i);
        }
        return total;
    }
    // Each char becomes (code + salt + position), joined by 'x'
    public static String enc(String word){
        int s=0;
        String hashedWord="";
        int salt=saltKey();
        for (int i=0;i<word.length();++i){
            hashedWord+=(int)(word.charAt(i)+salt+s);
            hashedWord+='x';
            s+=1;
        }
        return hashedWord.substring(0,hashedWord.length()-1);
    }

    /**
     * With salt S, "ab" encodes as (97+S)x(98+S+1); splitting on 'x' and subtracting S and each
     * index restores 97 and 98.
     */
    public static String dec(String word){
        String[] arr = word.split("x");
        int s=0;
        String dechashedWord="";
        int salt=saltKey();
        for(String letter : arr){
            dechashedWord+=(char)(Integer.parseInt(letter)-salt-s);
            s+=1;
        }
        return dechashedWord;
    }
    /**
     * Same scheme as dec, but the salt comes from a different keyword.
     */
    public static String decKey(String word){
        int total=0;
        String keyword="string_str";
        for (int i=0;i<keyword.length();i++){
            total+=keyword.charAt(i);
        }
        int s =0;
        StringBuilder decodedWord = new StringBuilder();
        String[] parts = word.split("x");
        for (String part : parts) {
            // Empty pieces from leading, trailing or doubled 'x' are skipped and do not advance
            // the position counter, so later characters still line up.
            if (!part.isEmpty()) {
                decodedWord.append((char) (Integer.parseInt(part) - total - s));
                s++;
            }
        }
        return decodedWord.toString();
    }

}
