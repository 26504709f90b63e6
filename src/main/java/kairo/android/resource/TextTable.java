/*
 * Holds two global string tables, each row an array, set once and then read directly, as in
 * softkeys[0][1].
 */
package kairo.android.resource;

public class TextTable
{
    public static String[][] softkeys;

    public static String[][] texts;

    public static void setSoftkeys(String[][] table)
    {
        softkeys = table;
    }

    public static void setTexts(String[][] table)
    {
        texts = table;
    }
}
